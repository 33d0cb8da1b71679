/*
 * The remote counterpart of a map fragment. Its methods mirror the fragment lifecycle, from
 * onInflate and onCreate through onDestroy, and getMapAsync receives the map.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {
    /**
     * Returns the created view wrapped as an IObjectWrapper.
     */
    IObjectWrapper onCreateView(IObjectWrapper objectWrapper, IObjectWrapper objectWrapper2, Bundle bundle) throws RemoteException;

    /**
     * The callback type is the one MapReadyCallbackStub implements; that stub hands the map on to
     * its holder's callback.
     */
    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onInflate(IObjectWrapper objectWrapper, @Nullable GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
