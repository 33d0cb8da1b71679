package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;
import app.mapbinder.RemoteCreator;

/**
 * Binder entry point for getting map factories and initializing the remote map renderer.
 */
public interface MapCreator extends IInterface {
    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    MapFragmentDelegate getFragmentDelegate(ObjectWrapper objectWrapper) throws RemoteException;

    RemoteCreator getRemoteCreator() throws RemoteException;

    int getRendererType() throws RemoteException;

    void initialize(ObjectWrapper objectWrapper, int i) throws RemoteException;

    void initializeWithOptions(ObjectWrapper objectWrapper, int i) throws RemoteException;
}
