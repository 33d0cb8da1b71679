/*
 * Connectivity status as two singleton states, Online and Offline, which carry no data.
 */
package app.navigation;

public abstract class ConnectionState {

    public final static class Offline extends ConnectionState {
        public final static Offline INSTANCE = new Offline();
    }

    public final static class Online extends ConnectionState {
        public final static Online INSTANCE = new Online();
    }
}
