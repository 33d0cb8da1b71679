/*
 * Fetches the current customer from the client chat API on the IO dispatcher with no caching, so
 * every call makes a new request.
 */
package com.dranebex.core.repository

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCurrentCustomer
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KusCurrentUserRepositoryImpl(
    private val service: KusClientChatApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusCurrentUserRepository {
    /**
     * Fetch current customer from server
     */
    override suspend fun getCurrentCustomer(): KusResult<KusCurrentCustomer> {
        return withContext(ioDispatcher) {
            try {
                val currentCustomer = service.getCurrentCustomer()
                KusResult.Success(currentCustomer)
            } catch (e: Exception) {
                // Any Exception from the call is logged and returned as a KusResult.Error carrying
                // it, so callers branch on the result instead of catching.
                KusLog.kusLogError("Exception while fetching Current User", e)
                KusResult.Error(e)
            }
        }
    }
}
