/*
 * Declares four suspend Retrofit POST endpoints, each sending its request object as the body and
 * returning a typed response, so callers must invoke them from a coroutine. The paths are relative
 * and resolve against the base URL of whichever Retrofit instance builds this interface.
 */
package data.auth.api

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("api/v2/user-mgmt/otp/create")
    suspend fun createOtp(
        @Body request: PhoneGenerateRequest
    ): ResponseBean

    /**
     * Unlike createOtp, verification returns its own response type instead of the shared
     * ResponseBean.
     */
    @POST("api/v2/user-mgmt/otp/verify")
    suspend fun verifyOtp(
        @Body request: PhoneVerifyRequest
    ): PhoneVerifyResponse

    @POST("api/market/app/updateUserDetails")
    suspend fun updateUserDetails(
        @Body request: UserDetailRequest
    ): ResponseBean

    @POST("api/market/app/public/authenticate")
    suspend fun activateAuth(
        @Body request: ActivateAuthRequest
    ): ActivateUserResponseBean
}
