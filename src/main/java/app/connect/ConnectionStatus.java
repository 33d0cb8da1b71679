package app.connect;

/**
 * Status of the connection.
 */
public interface ConnectionStatus {
    /**
     * Reports whether the connection is currently established.
     */
    boolean isConnected();
}
