/*
 * Service-side dispatcher for IGmsCallbacks. Code 1 reads a status int, a binder and a Bundle,
 * then calls onPostInitComplete. Code 3 reads the same but with a zzj in place of the Bundle, then
 * calls onPostInitCompleteWithData. Code 2 is read and then ignored with a log. Both forwarding
 * calls cast this to GmsCallbacksImpl, so the instance must be one.
 */
package app.connect;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.zzj;

import app.base.SafeParcelHelper;
import app.base.StubBase;

public abstract class GmsCallbacksStub extends StubBase implements GmsCallbacks {

    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if(code != 1) {
            if(code != 2) {
                if(code != 3) {
                    return false;
                }

                int adminResult = data.readInt();
                IBinder iBinder = data.readStrongBinder();
                zzj info = (zzj) SafeParcelHelper.readParcelable(data, zzj.CREATOR);
                SafeParcelHelper.checkEnd(data);

                ((GmsCallbacksImpl) this).onPostInitCompleteWithData(adminResult, iBinder, info);
            } else {
                // The int and Bundle of code 2 are still read, so checkEnd sees the parcel fully
                // consumed.
                data.readInt();
                Bundle bundle = (Bundle) SafeParcelHelper.readParcelable(data, Bundle.CREATOR);
                SafeParcelHelper.checkEnd(data);
                Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
            }
        } else {
            int adminResult = data.readInt();
            IBinder iBinder = data.readStrongBinder();
            Bundle bundle = (Bundle) SafeParcelHelper.readParcelable(data, Bundle.CREATOR);
            SafeParcelHelper.checkEnd(data);

            ((GmsCallbacksImpl) this).onPostInitComplete(adminResult, iBinder, bundle);
        }

        // Every handled code, including the ignored code 2, gets a no-exception reply and returns
        // true; any other code returns false earlier.
        reply.writeNoException();
        return true;
    }
}
