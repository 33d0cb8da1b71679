/*
 * Handles the remote map-loaded call by refreshing the markers on the OrderDetailsFragment that is
 * the target of this holder's bound callback.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.callbacks.BoundCallback;
import app.map.CancelableCallbackHolder;
import app.base.StubBase;
import app.runtime.Intrinsics;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

public abstract class OnMapLoadedCallbackStub extends StubBase implements MapListener {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // This assumes the stub is a CancelableCallbackHolder whose callback is a BoundCallback
        // targeting the fragment; otherwise these casts throw ClassCastException.
        OrderDetailsFragment fragment = (OrderDetailsFragment) ((BoundCallback) ((CancelableCallbackHolder) this).callback).target;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        // Throws if the target fragment is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.updateMapMarkers();
        parcel2.writeNoException();
        return true;
    }
}
