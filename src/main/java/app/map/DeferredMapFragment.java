/*
 * Delays creating the map for a fragment until both an activity and a delegate listener are set,
 * and queues map-ready callbacks until then. attachActivity stores the activity and calls
 * initializeMap. initializeMap initializes the maps SDK and asks the creator for a remote map
 * fragment. It wraps that fragment in a FragmentMapDelegate, hands it to the listener, then
 * forwards the queued callbacks to it. After that, getMapAsync forwards requests directly.
 */
package app.map;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.dynamic.DelegateListener;
import app.dynamic.DelegateReceiver;
import app.dynamic.LifecycleHelper;
import app.dynamic.ValueWrapper;
import app.mapinternal.MapCreatorProvider;
import app.mapinternal.RemoteMapFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeferredMapFragment extends LifecycleHelper {
    /**
     * Callbacks requested before a delegate exists. The raw list is cast back to MapReadyCallback
     * when replayed and is emptied only after a delegate is created.
     */
    private final List pendingCallbacks = new ArrayList();
    private Activity activity;
    private final Fragment fragment;
    public DelegateListener delegate;

    public DeferredMapFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void getMapAsync(MapReadyCallback mapReadyCallback) {
        // Once a delegate exists the request is forwarded at once; before that it waits in
        // pendingCallbacks until initializeMap gets a delegate.
        if (getDelegate() != null) {
            ((FragmentMapDelegate) getDelegate()).getMapAsync(mapReadyCallback);
        } else {
            this.pendingCallbacks.add(mapReadyCallback);
        }
    }

    public final void initializeMap() {
        // needs an activity and a listener, and runs only once
        if (this.activity == null || this.delegate == null || getDelegate() != null) {
            return;
        }
        try {
            Activity activity = this.activity;
            boolean initialized = MapsInitializer.a;
            // The SDK initialization call runs while holding the MapsInitializer class lock.
            synchronized (MapsInitializer.class) {
                MapsInitializer.a(activity);
            }
            RemoteMapFragment remoteMapFragment = MapCreatorProvider.getCreator(this.activity).createMapFragment(new ValueWrapper<>(this.activity));
            // A null creator result returns without a delegate and leaves the queued callbacks in
            // place for a later call.
            if (remoteMapFragment == null) {
                return;
            }
            DelegateListener listener = this.delegate;
            FragmentMapDelegate fragmentMapDelegate = new FragmentMapDelegate(this.fragment, remoteMapFragment);
            ((DelegateReceiver) listener).onDelegateCreated(fragmentMapDelegate);
            // The replay reads the delegate back through getDelegate, so it relies on
            // onDelegateCreated having stored the new delegate.
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                ((FragmentMapDelegate) getDelegate()).getMapAsync((MapReadyCallback) it.next());
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e) {
            // Remote failures become unchecked. The Play-services-unavailable case below returns
            // with no delegate and the queue kept.
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException unused) {
        }
    }

    /**
     * Sets the activity and tries creation right away; nothing is created until the delegate
     * listener is also set.
     */
    public static void attachActivity(DeferredMapFragment mapFragment, Activity activity) {
        mapFragment.activity = activity;
        mapFragment.initializeMap();
    }
}
