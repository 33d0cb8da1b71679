/*
 * Receives a ResultT value; SuccessCallback holds one and AwaitListener implements it as a raw
 * type.
 */
package tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
