/*
 * Remote controls for map gestures, camera resets and zoom steps; each call crosses a binder and
 * may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void resetRotation() throws RemoteException;

    void resetScroll() throws RemoteException;

    void resetTilt() throws RemoteException;

    void resetZoom() throws RemoteException;

    void setRotateGesturesEnabled(boolean z) throws RemoteException;

    void setTiltGesturesEnabled(boolean z) throws RemoteException;

    void setZoomGesturesEnabled(boolean z) throws RemoteException;

    void zoomIn() throws RemoteException;

    void zoomOut() throws RemoteException;
}
