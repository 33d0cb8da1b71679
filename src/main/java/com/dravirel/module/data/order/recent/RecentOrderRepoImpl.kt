/*
 * Loads recent orders from the recent orders API on the IO dispatcher and returns the list
 * unchanged.
 */
package com.dravirel.module.data.order.recent

import com.dravirel.module.pojos.RecentOrdersDto
import recentorders.RecentOrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recentorderapi.RecentOrderApi

class RecentOrderRepoImpl(
    private val recentOrderApi: RecentOrderApi
) : RecentOrderRepository {

    override suspend fun fetchRecentOrders(limit: Int): List<RecentOrdersDto> =
        withContext(Dispatchers.IO) {
            // The limit is passed through unchecked, so zero or negative values reach the API as
            // given.
            recentOrderApi.recentOrders(limit)
        }

}
