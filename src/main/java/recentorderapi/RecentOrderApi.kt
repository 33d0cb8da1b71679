package recentorderapi

import com.dravirel.module.pojos.RecentOrdersDto
import retrofit2.http.GET
import retrofit2.http.Path

/** The user's latest orders (api host). */
interface RecentOrderApi {
    @GET("orders/recent/{limit}")
    suspend fun recentOrders(@Path("limit") limit: Int): List<RecentOrdersDto>
}
