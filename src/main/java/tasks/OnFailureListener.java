/*
 * Receives an exception; FailureCallback holds one and AwaitListener implements it.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exc);
}
