/*
 * For code 1, reads one int and passes it to OrderDetailsFragment.onPermissionResult, along with
 * the fragment reached through the wrapper's callback target.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import base.TargetCallback;

import app.map.MapClickCallbackWrapper;

import app.base.StubBase;
import mapbinder.ParcelHelper;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

public abstract class OnCameraMoveStartedListenerStub extends StubBase implements OnCameraMoveStartedListener {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        int readInt = data.readInt();
        // The single int is read first; ParcelHelper.enforceNoDataAvail then runs on whatever
        // remains in the request.
        ParcelHelper.enforceNoDataAvail(data);
        // Three casts must all hold: this is a MapClickCallbackWrapper, its callback is a
        // TargetCallback and that target is an OrderDetailsFragment. Otherwise ClassCastException
        // is thrown before the reply is written.
        OrderDetailsFragment.onPermissionResult((OrderDetailsFragment) ((TargetCallback) ((MapClickCallbackWrapper) this).callback).target, readInt);
        reply.writeNoException();
        return true;
    }

    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }
}
