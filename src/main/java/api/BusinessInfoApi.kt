/*
 * Retrofit suspend call fetching business information, with the uid placed into the request path.
 */
package api

import com.dravirel.module.pojos.OnBusinessInformationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface BusinessInfoApi {
    @GET("businessInfo/{uid}")
    suspend fun getBusinessInfo(@Path("uid") uid: String): OnBusinessInformationResponse
}
