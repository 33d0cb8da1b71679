package com.dranebex.core.repository

import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusTrackingToken

/**
 * Only fetchTT and getCustomerId suspend. The cache accessors are plain functions that can be
 * called outside a coroutine.
 */
internal interface KusTrackingTokenRepository {
    fun clear()

    /**
     * Get tracking token from server
     */
    suspend fun fetchTT(): KusTrackingToken?

    /**
     * Get customerId
     */
    suspend fun getCustomerId(): String?

    /**
     * Return cached tracking token
     */
    fun getToken(): KusTrackingToken?

    /**
     * Cache tracking token
     */
    fun saveTT(trackingToken: KusTrackingToken)

    /**
     * Set customerId
     */
    fun setCustomerId(customerId: String)

    /**
     * Update existing tracking token with the given customer
     */
    fun updateTokenWithCustomer(customer: KusIdentifiedCustomer)
}
