/*
 * Forwards a map fragment's lifecycle and view calls to a remote IMapFragmentDelegate over Binder.
 * Most methods send a request and read no reply. onCreateView reads back a binder, and onCreate
 * may read state back into the caller's Bundle. getMapAsync sends its callback object as an
 * interface argument.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import mapbinder.BaseProxy;
import mapbinder.ParcelHelper;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentProxy extends BaseProxy implements MapFragmentDelegate {
    @Override
    public final void onStart() throws RemoteException {
        // The argument-free lifecycle forwarders (onStart, onResume, onPause, onStop, onDestroy,
        // onDestroyView, onLowMemory) differ only in transaction code, so each code must stay
        // paired with its method.
        transactNoResult(5, obtainRequest());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactNoResult(7, obtainRequest());
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        // The write order inflater, container, bundle fixes which value sits in each position, so
        // reordering these lines changes what the receiver reads.
        ParcelHelper.writeStrongInterface(data, inflater);
        ParcelHelper.writeStrongInterface(data, container);
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactWithReply(4, data);
        // The returned binder is wrapped back into an IObjectWrapper for the caller.
        IObjectWrapper wrapBinder = IObjectWrapper.ObjectWrapperStub.wrapBinder(reply.readStrongBinder());
        reply.recycle();
        return wrapBinder;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, bundle);
        transactNoResult(3, data);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, bundle);
        // The bundle goes out and, when the reply's leading int is nonzero, the returned contents
        // are read back into that same Bundle object, so the caller sees them in place.
        Parcel reply = transactWithReply(10, data);
        if (reply.readInt() != 0) {
            // bundle must be non-null whenever the reply flag is nonzero, or this line throws
            // NullPointerException.
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactNoResult(8, obtainRequest());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactNoResult(15, obtainRequest());
    }

    @Override
    public final void onInflate(IObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        // Same ordering rule as onCreateView: wrapper, then options, then bundle.
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, googleMapOptions);
        ParcelHelper.writeParcelable(data, bundle);
        transactNoResult(2, data);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactNoResult(9, obtainRequest());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactNoResult(6, obtainRequest());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactNoResult(16, obtainRequest());
    }

    @Override
    public final void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, mapReadyCallback);
        transactNoResult(12, data);
    }

    public MapFragmentProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}
