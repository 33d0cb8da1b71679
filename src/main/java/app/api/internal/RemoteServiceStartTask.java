/*
 * Task of a ConnectingState that publishes the state's requested scopes onto the host's API
 * client. It then asks each listed client for its remote service, passing the state's account
 * accessor and those scopes.
 */
package app.api.internal;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.List;

public final class RemoteServiceStartTask extends ConnectionTask {
    public final ConnectingState owner;
    private final ArrayList<Api.Client> clients;

    @Override
    public final void perform() {
        ConnectingState owner = this.owner;
        // The scopes are stored first because each getRemoteService call below reads them back
        // from the host's apiClient field.
        ConnectingState.getHost(owner).apiClient.requestedScopes = ConnectingState.getRequestedScopes(owner);

        List<Api.Client> clients = this.clients;
        int size = clients.size();
        int i = 0;
        while (i < size) {
            Api.Client client = clients.get(i);
            // With an empty list, only the scopes are published and no service is requested.
            client.getRemoteService(ConnectingState.getAccountAccessor(owner),
                    ConnectingState.getHost(owner).apiClient.requestedScopes);
            ++i;
        }
    }

    public RemoteServiceStartTask(ConnectingState owner, ArrayList clients) {
        super(owner);
        this.owner = owner;
        this.clients = clients;
    }
}
