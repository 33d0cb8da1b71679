// Stand-in for the Stripe SDK's ApiResultCallback (Stripe is a billing service, not rebuilt here).
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
