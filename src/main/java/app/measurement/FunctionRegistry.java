/*
 * Maps names to callables that produce NamedFunction instances; registering a name again replaces
 * its callable.
 */
package app.measurement;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class FunctionRegistry {
  public final HashMap callables = new HashMap();

  public final void register(String str, Callable<? extends NamedFunction> callable) {
    this.callables.put(str, callable);
  }
}
