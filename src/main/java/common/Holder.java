/*
 * Holder class that only nests an empty Listener marker interface.
 */
package common;

public class Holder {
    public interface Listener{}
}
