package recentorders

import com.dravirel.module.pojos.RecentOrdersDto

/** The recent orders last loaded. */
class RecentOrdersState(var orders: List<RecentOrdersDto>? = null)
