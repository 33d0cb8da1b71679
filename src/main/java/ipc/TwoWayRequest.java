/*
 * Two-way request of kind 1 that completes with the reply's "data" Bundle, or with Bundle.EMPTY
 * when that entry is missing, so the result is never null.
 */
package ipc;

import android.os.Bundle;

public final class TwoWayRequest extends IpcRequest<Bundle> {
    @Override // ipc.IpcRequest
    public final boolean isOneWay() {
        return false;
    }

    public TwoWayRequest(int i, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override // ipc.IpcRequest
    public final void handleResponse(Bundle bundle) {
        Bundle data = bundle.getBundle("data");
        if (data == null) {
            data = Bundle.EMPTY;
        }
        complete(data);
    }
}
