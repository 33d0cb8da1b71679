/*
 * Declares no methods; CanceledCallback holds one and skips dispatch when it is null.
 */
package tasks;

public interface TaskCompletionListener<ResultT> {
}
