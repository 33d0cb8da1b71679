/*
 * Common shape of the success, failure and canceled callbacks, which CallbackQueue calls with the
 * finished task.
 */
package tasks;

public interface OnCompleteCallback {
    void onComplete(Task task);
}
