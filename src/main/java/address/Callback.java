/*
 * Single-method callback signalling that some operation has finished.
 */
package address;

public interface Callback {

    void onComplete();
}
