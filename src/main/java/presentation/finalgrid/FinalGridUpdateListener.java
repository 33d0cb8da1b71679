/*
 * Single-method callback interface; implementers receive notifyUpdate calls, which carry no
 * arguments.
 */
package presentation.finalgrid;

public interface FinalGridUpdateListener {
    public void notifyUpdate();
}
