package recentorders

import com.dravirel.module.pojos.RecentOrdersDto

/** The user's latest orders, at most limit of them. */
interface RecentOrderRepository {
    suspend fun fetchRecentOrders(limit: Int): List<RecentOrdersDto>
}
