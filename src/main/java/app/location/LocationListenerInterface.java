/*
 * Binder interface for the location listener, implemented by both the proxy and the stub.
 */
package app.location;

import android.os.IInterface;

public interface LocationListenerInterface extends IInterface {
}
