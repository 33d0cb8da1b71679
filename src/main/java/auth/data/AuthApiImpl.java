/*
 * Implements the authentication service by handing each call to one of two API clients: phone code
 * creation and verification go to the secondary client, while account activation and user-detail
 * updates go to the primary one. Each method passes its request and the caller's Kotlin
 * continuation straight through and returns whatever the client returns. The suspend behaviour, a
 * result or a suspension marker, is therefore exactly that of the underlying API.
 */
package auth.data;

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest;
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse;
import com.dravirel.module.pojos.ActivateUserResponseBean;
import com.dravirel.module.pojos.ResponseBean;

import kotlin.coroutines.Continuation;

import data.auth.AuthService;

import data.auth.api.AuthApi;

/**
 * Holds the two clients for its whole lifetime; which client serves a call is fixed by each
 * method, not chosen at run time.
 */
public final class AuthApiImpl implements AuthService {
    public final AuthApi primaryApi;
    public final AuthApi secondaryApi;

    public AuthApiImpl(AuthApi primaryApi2, AuthApi secondaryApi2) {
        this.primaryApi = primaryApi2;
        this.secondaryApi = secondaryApi2;
    }

    @Override
    public final Object requestPhoneCode(PhoneGenerateRequest requestBody, Continuation<? super ResponseBean> continuation) {
        // Code requests go to the secondary client, so swapping the constructor arguments would
        // send them to the primary one.
        return this.secondaryApi.createOtp(requestBody, continuation);
    }

    @Override
    public final Object verifyPhoneCode(PhoneVerifyRequest requestBody, Continuation<? super PhoneVerifyResponse> continuation) {
        return this.secondaryApi.verifyOtp(requestBody, continuation);
    }

    @Override
    public final Object activateUser(ActivateAuthRequest requestBody, Continuation<? super ActivateUserResponseBean> continuation) {
        // Activation and profile updates use the primary client, which pairs with the phone code
        // flow handled above.
        return this.primaryApi.activateAuth(requestBody, continuation);
    }

    @Override
    public final Object updateUserDetail(UserDetailRequest requestBody, Continuation<? super ResponseBean> continuation) {
        return this.primaryApi.updateUserDetails(requestBody, continuation);
    }
}
