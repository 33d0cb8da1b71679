/*
 * Final, stateless subclass of AbstractBase carrying the ThreadSafe annotation.
 */
package threading;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class ThreadSafeBase extends AbstractBase {

}
