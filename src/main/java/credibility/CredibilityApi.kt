/*
 * Retrofit endpoint that posts a credibility parameter as the request body and suspends until the
 * response bean returns.
 */
package credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

interface CredibilityApi {
    @POST("checkCredibility/")
    suspend fun checkCredibility(@Body request: CredibilityParam): CredibilityResponseBean
}
