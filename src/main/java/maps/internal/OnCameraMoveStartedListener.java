/*
 * Types the listener that GoogleMapProxy sends under code 96; it declares no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {
}
