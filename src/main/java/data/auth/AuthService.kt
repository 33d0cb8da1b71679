/*
 * Each call suspends until its answer arrives, so it must run inside a coroutine, and takes one
 * request object. The phone code check answers with its own PhoneVerifyResponse. Activation
 * answers with ActivateUserResponseBean, and the other two calls with the shared ResponseBean.
 */
package data.auth

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean

/** The sign-in calls: user details, phone code request and check, and the app's activation. */
interface AuthService {
    /**
     * Answers with the shared ResponseBean rather than a type of its own.
     */
    suspend fun updateUserDetail(request: UserDetailRequest): ResponseBean

    suspend fun requestPhoneCode(request: PhoneGenerateRequest): ResponseBean

    /**
     * The only call here whose answer is a feature-specific response type.
     */
    suspend fun verifyPhoneCode(request: PhoneVerifyRequest): PhoneVerifyResponse

    /**
     * Answers with ActivateUserResponseBean, a type separate from the shared ResponseBean.
     */
    suspend fun activateUser(request: ActivateAuthRequest): ActivateUserResponseBean
}
