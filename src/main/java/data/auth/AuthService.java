package data.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bp.c_2;

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest;
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;
import com.dravirel.module.pojos.ResponseBean;

public interface AuthService {
    /**
     * Each method takes a continuation and may return a suspension marker instead of the response.
     */
    @Nullable
    Object updateUserDetail(@NonNull UserDetailRequest request, @NonNull c_2<? super ResponseBean> continuation);

    @Nullable
    Object requestPhoneCode(@NonNull PhoneGenerateRequest request, @NonNull c_2<? super ResponseBean> continuation);

    /**
     * Result type differs from the other calls, which return a plain ResponseBean.
     */
    @Nullable
    Object verifyPhoneCode(@NonNull PhoneVerifyRequest request, @NonNull c_2<? super com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse> continuation);

    @Nullable
    Object activateUser(@NonNull ActivateAuthRequest request, @NonNull c_2<? super com.dravirel.module.pojos.ActivateUserResponseBean> continuation);
}
