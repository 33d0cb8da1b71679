/*
 * Fetches business information for the given string, with the response delivered through the
 * supplied continuation.
 */
package app.business;

import coroutines.Continuation;

import com.dravirel.module.pojos.OnBusinessInformationResponse;

public interface BusinessInfoService {

    public abstract Object fetchBusinessInformation(String str, Continuation<? super OnBusinessInformationResponse> continuation);
}
