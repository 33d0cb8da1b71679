// Stand-in for the Stripe 3DS2 SDK's SDKRuntimeException (Stripe is a billing service, not rebuilt here).
package com.stripe.android.stripe3ds2.exceptions;

public class SDKRuntimeException extends RuntimeException {
    public SDKRuntimeException(String message) {
        super(message);
    }
}
