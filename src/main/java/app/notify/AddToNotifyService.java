/*
 * Declares a continuation-style service call that sends a notify request and completes with a
 * number.
 */
package app.notify;

import bp.Continuation;

import com.dravirel.module.domain.model.request.AddToNotifyParam;

public interface AddToNotifyService {

   public abstract Object addToNotify(AddToNotifyParam param, Continuation<? super Number> continuation);
}
