/*
 * Forwards fragment lifecycle calls to a remote map fragment and turns each RemoteException into
 * an unchecked RuntimeRemoteException. Methods that take a state Bundle fill a fresh Bundle from
 * it with StateFlows.copyBundle, hand the fresh one to the remote call, then copy it back with the
 * arguments swapped, so the caller sees what the remote side wrote. onCreate also adds the map
 * options from the fragment's arguments. onCreateView relaxes the StrictMode thread policy only
 * while the remote view is built.
 */
package app.map;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import app.dynamic.DelegateLifecycle;
import app.dynamic.ValueWrapper;
import app.dynamic.WrappedObject;
import app.mapinternal.RemoteMapFragment;
import app.util.StateFlows;

public final class FragmentMapDelegate implements DelegateLifecycle {
    /**
     * Remote map fragment that receives every forwarded call.
     */
    private final RemoteMapFragment delegate;
    private final Fragment fragment;

    public FragmentMapDelegate(Fragment fragment, RemoteMapFragment remoteMapFragment) {
        this.delegate = remoteMapFragment;
        // A null fragment fails fast with NullPointerException; remoteMapFragment is stored
        // without a check.
        Objects.requireNonNull(fragment, "null reference");
        this.fragment = fragment;
    }

    public final void getMapAsync(MapReadyCallback mapReadyCallback) {
        try {
            // Each callback is wrapped in a MapClickCallbackHolder so it can be passed to the
            // remote map.
            this.delegate.getMapAsync(new MapClickCallbackHolder(mapReadyCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onCreate(Bundle bundle) {
        try {
            // The remote side works on a fresh Bundle; the copy back after the call carries its
            // writes into the caller's bundle.
            Bundle bundle2 = new Bundle();
            StateFlows.copyBundle(bundle, bundle2);
            Bundle arguments = this.fragment.getArguments();
            // Options come only from the fragment arguments under the key MapOptions. With no
            // arguments or no such key, the remote side gets just the copied state.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                StateFlows.putParcelable(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(bundle2);
            StateFlows.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WrappedObject view;
        try {
            Bundle bundle2 = new Bundle();
            StateFlows.copyBundle(bundle, bundle2);
            // The current policy is saved first so the finally block can restore it even if the
            // remote call throws.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // permit everything while the view is created, then restore the previous policy
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                view = this.delegate.onCreateView(new ValueWrapper<>(layoutInflater), new ValueWrapper<>(viewGroup), bundle2);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            StateFlows.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The remote side returns a wrapped object; unwrapping it yields the object that is cast
        // to View.
        return (View) ValueWrapper.unwrap(view);
    }

    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onResume() {
        try {
            // Plain lifecycle forwards like this one add nothing beyond the exception conversion.
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // The options are read from the first bundle before the try block, so a failure here is
        // not turned into RuntimeRemoteException. The second bundle follows the same copy-in,
        // copy-back pattern.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            StateFlows.copyBundle(bundle2, bundle3);
            this.delegate.onInflate(new ValueWrapper<>(activity), googleMapOptions, bundle3);
            StateFlows.copyBundle(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            StateFlows.copyBundle(bundle, bundle2);
            // Saved state makes the same round trip: the remote side writes into the copy, and the
            // copy is copied back into the caller's bundle.
            this.delegate.onSaveInstanceState(bundle2);
            StateFlows.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
