/*
 * Sends one TelemetryData object to the telemetry service and then completes the caller's task.
 * accept casts its two arguments to the client and the task source, gets a parcel from the service
 * proxy, writes the data into it and sends it.
 */
package app.telemetry;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.api.internal.ActivityComponentBase;
import app.binder.BaseProxy;
import app.binder.ParcelUtils;
import app.connect.ApiClient;
import app.tasks.TaskSource;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryDataTask implements ActivityComponentBase {
    public final TelemetryData telemetryData;

    public TelemetryDataTask(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        Parcelable telemetryData = this.telemetryData;
        ApiClient client = (TelemetryClient) clientObject;
        TaskSource taskSource = (TaskSource) sourceObject;
        int key = TelemetryApi.clientKey;
        BaseProxy proxy = (TelemetryServiceProxy) client.getService();
        Parcel parcel = proxy.obtainParcel();
        int token = ParcelUtils.token;
        // a leading 0 marks missing data, a leading 1 is followed by the data itself
        if (telemetryData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flag 0 asks for a plain write with no special handling of return values.
            telemetryData.writeToParcel(parcel, 0);
        }
        proxy.sendParcel(parcel);
        // This runs only if sendParcel returns normally; a RemoteException skips it, leaves the
        // task without a result and propagates out of accept.
        taskSource.setResult(null);
    }
}
