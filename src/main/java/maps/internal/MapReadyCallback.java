/*
 * A binder interface with no methods, implemented by MapReadyCallbackStub for map-ready calls.
 */
package maps.internal;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
}
