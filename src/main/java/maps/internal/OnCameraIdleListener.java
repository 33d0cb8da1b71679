/*
 * Types the listener that GoogleMapProxy sends under code 99; it declares no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
}
