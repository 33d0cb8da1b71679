package com.dravirel.module.core.analytics

/** What the analytics know of the user: the id last identified. */
object IAnalytics {
    @JvmStatic
    var uniqueId: String? = null
}
