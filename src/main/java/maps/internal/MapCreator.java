/*
 * The remote entry point. It hands out the camera update factory and map fragment delegates, and
 * it initializes the map side from a wrapped object and an int.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.mapbinder.RemoteCreator;

public interface MapCreator extends IInterface {
    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    /**
     * Takes a wrapped object and returns a delegate for one map fragment.
     */
    MapFragmentDelegate getFragmentDelegate(IObjectWrapper objectWrapper) throws RemoteException;

    RemoteCreator getRemoteCreator() throws RemoteException;

    int getRendererType() throws RemoteException;

    void initialize(IObjectWrapper objectWrapper, int i) throws RemoteException;

    void initializeWithOptions(IObjectWrapper objectWrapper, int i) throws RemoteException;
}
