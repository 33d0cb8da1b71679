/*
 * Caches users by id after the first fetch from the client chat API, and wraps the identity and
 * customer-describe calls. Each call runs on the IO dispatcher, and a failure is logged and
 * returned as KusResult.Error.
 */
package com.dranebex.core.repository.chat

import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusIdentityPostBody
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

internal interface KusUserRepository {
    suspend fun getUser(userId: String): KusResult<KusUser>
    suspend fun login(jwtToken: String): KusResult<KusIdentifiedCustomer>
    suspend fun describeCustomer(describeAttributes: KusCustomerDescribeAttributes): KusResult<Boolean?>
    fun clear()
}

/** Agents' profiles, fetched once each and kept in memory; identity and customer attributes. */
internal class KusUserRepositoryImpl(
    private val service: KusClientChatApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusUserRepository {
    /**
     * Filled by getUser and emptied by clear. A failed fetch adds nothing, so that user is
     * requested again next time.
     */
    private val users = ConcurrentHashMap<String, KusUser>()

    override suspend fun getUser(userId: String): KusResult<KusUser> = withContext(ioDispatcher) {
        try {
            // A cache hit makes no request. A miss fetches the user and stores it before returning
            // it.
            KusResult.Success(users[userId] ?: service.getUser(userId).also { users[userId] = it })
        } catch (e: Exception) {
            KusLog.kusLogError("Error while fetching user $userId", e)
            KusResult.Error(e)
        }
    }

    override suspend fun login(jwtToken: String): KusResult<KusIdentifiedCustomer> = withContext(ioDispatcher) {
        try {
            // The identified customer goes back to the caller only; nothing is kept here.
            KusResult.Success(service.identity(KusIdentityPostBody(jwtToken)))
        } catch (e: Exception) {
            KusLog.kusLogError("Error while logging in", e)
            KusResult.Error(e)
        }
    }

    override suspend fun describeCustomer(describeAttributes: KusCustomerDescribeAttributes): KusResult<Boolean?> =
        withContext(ioDispatcher) {
            try {
                // The response isn't read, so success is reported as true whatever it contains.
                service.describeCustomer(describeAttributes)
                KusResult.Success(true)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while describing customer", e)
                KusResult.Error(e)
            }
        }

    /**
     * After this, the next getUser of any id goes back to the server.
     */
    override fun clear() = users.clear()
}
