/*
 * Sends an is-ready-to-pay request to the wallet service over the client's remote interface and
 * routes the answer into a task through a status callback. If the remote call throws, the same
 * callback is completed locally with a false answer, so the task still ends.
 */
package wallet;

import android.os.Bundle;
import android.os.RemoteException;

import apicalls.TypedOperation;
import walletservice.StatusCallback;
import walletservice.WalletClientImpl;
import walletservice.WalletService;
import tasks.TaskSource;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.IsReadyToPayRequest;

public final class IsReadyToPayOperation extends TypedOperation {
    private final IsReadyToPayRequest request;

    public IsReadyToPayOperation(IsReadyToPayRequest isReadyToPayRequest) {
        this.request = isReadyToPayRequest;
    }

    @Override
    public final void execute(Api.AnyClient anyClient, TaskSource taskSource) throws RemoteException {
        WalletClientImpl walletClientImpl = (WalletClientImpl) anyClient;
        IsReadyToPayRequest isReadyToPayRequest = this.request;
        // The callback is built before the call so the catch branch can reuse it; both paths
        // report through the same task source.
        StatusCallback statusCallback = new StatusCallback(taskSource);
        try {
            ((WalletService) walletClientImpl.getService()).isReadyToPay(isReadyToPayRequest, walletClientImpl.getRequestOptions(), statusCallback);
        } catch (RemoteException e) {
            Status status = Status.RESULT_INTERNAL_ERROR;

            Bundle bundle = Bundle.EMPTY;
            statusCallback.onIsReadyToPay(status, false);
        }
    }
}
