/*
 * One-way request of kind 2 that completes with null when the reply has "ack" set to true, and
 * fails with an error otherwise, including when the key is absent.
 */
package ipc;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzq;

public final class OneWayRequest extends IpcRequest<Void> {
    @Override // ipc.IpcRequest
    public final boolean isOneWay() {
        return true;
    }

    public OneWayRequest(int i, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override // ipc.IpcRequest
    public final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new zzq("Invalid response to one way request", null));
        }
    }
}
