/*
 * Pairs a required ClientStub with a mutable timestamp that starts at zero; a null client fails
 * with NullPointerException.
 */
package app.measurement2;

import java.util.Objects;

import client.ClientStub;

public final class ClientToken {
    
    public final ClientStub client;
    public long timestamp;
    
    public ClientToken(ClientStub client) {
        Objects.requireNonNull(client, "null reference");
        this.client = client;
    }

}
