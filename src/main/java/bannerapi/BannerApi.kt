package bannerapi

import com.dravirel.module.pojos.BannerDto
import retrofit2.http.GET
import retrofit2.http.Path

/** Banners of the marketplace (api host). */
interface BannerApi {
    @GET("bannerDetails/{id}")
    suspend fun getBannerDetails(@Path("id") id: String): BannerDto
}
