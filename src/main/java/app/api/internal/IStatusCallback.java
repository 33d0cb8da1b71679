/*
 * Binder interface whose Stub answers incoming transactions under the IStatusCallback descriptor.
 * Only transaction code 1 is claimed: its Status is read from the parcel with Status.CREATOR and
 * the call reports handled. Any other code returns false, so it is left unhandled.
 */
package app.api.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.base.SafeParcelHelper;
import app.base.StubBase;

public interface IStatusCallback extends IInterface {
    abstract class Stub extends StubBase implements IStatusCallback {
        public Stub() {
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply)
                throws RemoteException {
            // Transaction 1 carries a Status parcel.
            if (code == 1) {
                Status status = SafeParcelHelper.readParcelable(data, Status.CREATOR);
                return true;
            }
            return false;
        }
    }
}
