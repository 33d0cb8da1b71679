/*
 * Binder interface for location callbacks; it declares nothing beyond IInterface.
 */
package app.location;

import android.os.IInterface;

public interface LocationCallbackInterface extends IInterface {
}
