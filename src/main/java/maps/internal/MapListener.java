/*
 * A binder interface with no methods; OnMapLoadedCallbackStub implements it.
 */
package maps.internal;

import android.os.IInterface;

public interface MapListener extends IInterface {
}
