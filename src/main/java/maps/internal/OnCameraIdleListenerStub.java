/*
 * Receives transactions for the idle-camera listener and, for code 1, calls onCameraIdle on the
 * callback held by the ReadyCallbackWrapper subclass.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.map.ReadyCallbackWrapper;

import app.base.StubBase;

public abstract class OnCameraIdleListenerStub extends StubBase implements OnCameraIdleListener {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Any other code returns false without touching either Parcel.
        if (code != 1) {
            return false;
        }
        ((ReadyCallbackWrapper) this).callback.onCameraIdle();
        // Reached only after the callback returns; the cast above needs this object to be a
        // ReadyCallbackWrapper, or it throws ClassCastException.
        reply.writeNoException();
        return true;
    }

    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }
}
