package auth

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken

/** The phone sign-in in progress: the number, the code sent to it and the details to save. */
data class PhoneAuthState(
    val phoneNumber: String = "",
    val verificationId: String = "",
    val forceResendingToken: ForceResendingToken? = null,
    val resendCount: Int = 0,
    val isSmsGateway: Boolean = false,
    val userDetails: UserDetailRequest? = null,
    val phoneVerifyResponse: PhoneVerifyResponse? = null,
) {
    val phone: String get() = phoneNumber
    val userDetailRequest: UserDetailRequest? get() = userDetails
}
