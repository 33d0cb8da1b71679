/*
 * Keeps the customer's conversations in memory and keeps two observable values in step with them:
 * the sum of unread counts and the set of open conversation ids. Fetched conversations go through
 * transformConversation, which fills in the unread count and responder users, before addOrReplace
 * stores them. Create, end and reopen also update the open-id set through setActive. Unread counts
 * come from the realtime service's map, from incrementUnreadCountInMap and from markRead, and each
 * change reposts the total. Network calls run on the IO dispatcher, and a failure is logged, then
 * returned as KusResult.Error or, in the Unit methods, swallowed.
 */
package com.dranebex.core.repository.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationCreateNetworkPostBody
import com.dranebex.core.models.chat.KusConversationDescribeNetworkPostBody
import com.dranebex.core.models.chat.KusConversationEndNetworkPostBody
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

internal interface KusConversationRepository {
    suspend fun fetchConversations(page: Int, pageSize: Int, brandId: String?): KusResult<List<KusConversation>>
    suspend fun fetchConversation(conversationId: String): KusResult<KusConversation>
    suspend fun getConversation(conversationId: String): KusResult<KusConversation>
    suspend fun createConversation(title: String, assistantId: String?, brandId: String?): KusResult<KusConversation>
    suspend fun describeConversation(conversationId: String, customAttributes: Map<String, Any?>): KusResult<KusObjectBaseModel>
    suspend fun endConversation(conversationId: String): KusResult<KusConversation>
    suspend fun reopenConversation(conversationId: String): KusResult<KusConversation>
    suspend fun submitSatisfactionForm(
        conversationSatisfactionId: String,
        response: KusSatisfactionNetworkPostBody,
        conversationId: String
    ): KusResult<KusSatisfaction>
    suspend fun markRead(conversationId: String, messageIds: List<String>)
    suspend fun fetchUnreadCount()
    suspend fun fetchActiveConversationIds(brandId: String?)
    suspend fun incrementUnreadCountInMap(conversationId: String): Int
    suspend fun transformConversation(conversation: KusConversation): KusConversation
    fun addOrReplace(conversation: KusConversation)
    fun markConversationEnded(conversation: KusConversation)
    fun observeActiveConversationIds(): LiveData<Set<String>>
    fun observeUnreadCount(): LiveData<Int>
    fun clear()
}

/**
 * The customer's conversations, kept in memory by id, with their unread counts (from the realtime
 * channels) and the ids of the open ones.
 */
internal class KusConversationRepositoryImpl(
    private val service: KusClientChatApi,
    private val pubnubService: KusPubnubApi,
    private val userRepository: KusUserRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusConversationRepository {
    /**
     * The cache that getConversation reads first. It also supplies channel names and mergedTo to
     * later calls.
     */
    private val conversations = ConcurrentHashMap<String, KusConversation>()
    /**
     * Unread count per conversation id. Its values, summed, give the posted total.
     */
    private val unreadCountMap = ConcurrentHashMap<String, Int>()
    /**
     * The working set of open ids. The LiveData below only ever receives copies of it.
     */
    private val activeIds = ConcurrentHashMap.newKeySet<String>()
    private val activeConversationIds = MutableLiveData<Set<String>>(emptySet())
    private val unreadCount = MutableLiveData(0)

    /**
     * Runs a block on the IO dispatcher, returning its value as Success or any Exception as a
     * logged Error, so callers of these methods get a result instead of an exception.
     */
    private suspend fun <T> call(error: String, block: suspend () -> T): KusResult<T> = withContext(ioDispatcher) {
        try {
            KusResult.Success(block())
        } catch (e: Exception) {
            KusLog.kusLogError(error, e)
            KusResult.Error(e)
        }
    }

    /**
     * Brand filter: with brandId null every conversation is kept. With brandId "b1", a
     * conversation whose brandId is null or "b1" is kept and one with "b2" is dropped. Each kept
     * conversation is transformed and cached.
     */
    override suspend fun fetchConversations(page: Int, pageSize: Int, brandId: String?): KusResult<List<KusConversation>> =
        call("Error while fetching conversations") {
            service.getAllConversations(page, pageSize)
                .filter { brandId == null || it.brandId == null || it.brandId == brandId }
                .map { transformConversation(it).also(::addOrReplace) }
        }

    /**
     * Always goes to the server, then refreshes the cache entry.
     */
    override suspend fun fetchConversation(conversationId: String): KusResult<KusConversation> =
        call("Error while fetching conversation $conversationId") {
            transformConversation(service.getConversationById(conversationId)).also(::addOrReplace)
        }

    /**
     * Serves from the cache when it can, so a cached conversation may be older than the server's
     * copy.
     */
    override suspend fun getConversation(conversationId: String): KusResult<KusConversation> =
        conversations[conversationId]?.let { KusResult.Success(it) } ?: fetchConversation(conversationId)

    override suspend fun createConversation(title: String, assistantId: String?, brandId: String?): KusResult<KusConversation> =
        call("Error while creating conversation") {
            // The new conversation is cached without going through transformConversation and is
            // marked open at once.
            service.createConversation(KusConversationCreateNetworkPostBody(title, assistantId, brandId)).also {
                addOrReplace(it)
                setActive(it.id, true)
            }
        }

    override suspend fun describeConversation(conversationId: String, customAttributes: Map<String, Any?>): KusResult<KusObjectBaseModel> =
        call("Error while describing conversation $conversationId") {
            // Null attribute values are dropped before sending, which is why the cast to a map of
            // non-null values holds.
            @Suppress("UNCHECKED_CAST")
            service.describeConversation(conversationId, KusConversationDescribeNetworkPostBody(customAttributes.filterValues { it != null } as Map<String, Any>))
        }

    override suspend fun endConversation(conversationId: String): KusResult<KusConversation> =
        call("Error while ending conversation $conversationId") {
            // The server locks the conversation with reason customer_ended. The reply is cached
            // and removed from the open set.
            transformConversation(service.endConversation(conversationId, KusConversationEndNetworkPostBody(lockReason = "customer_ended")))
                .also(::markConversationEnded)
        }

    /**
     * Reopening makes no request of its own: it refetches the conversation and adds it back to the
     * open set only if the fetch succeeds.
     */
    override suspend fun reopenConversation(conversationId: String): KusResult<KusConversation> =
        fetchConversation(conversationId).also { result ->
            if (result is KusResult.Success) setActive(conversationId, true)
        }

    override suspend fun submitSatisfactionForm(
        conversationSatisfactionId: String,
        response: KusSatisfactionNetworkPostBody,
        conversationId: String
    ): KusResult<KusSatisfaction> = call("Error while submitting satisfaction form") {
        val satisfaction = service.submitSatisfactionForm(conversationSatisfactionId, response)
        // The server's conversationId is kept when present; otherwise the caller's id fills it in.
        satisfaction.conversationId = satisfaction.conversationId ?: conversationId
        // The rating is also published on the conversation's realtime channel, but only when a
        // cached conversation has a channel of that type; otherwise this step is skipped.
        channelName(conversationId, KusChannelType.CONVERSATION)?.let { pubnubService.addSatisfactionRating(satisfaction, it) }
        satisfaction
    }

    override suspend fun markRead(conversationId: String, messageIds: List<String>) {
        withContext(ioDispatcher) {
            try {
                // An empty id list skips the REST call, but the read receipt and the zeroed count
                // still follow. A failure here stops the later steps, leaving the local count
                // unchanged.
                if (messageIds.isNotEmpty()) service.markAsRead(conversationId, messageIds.joinToString(","))
                channelName(conversationId, KusChannelType.CONVERSATION)?.let { pubnubService.storeReadReceipt(it) }
                unreadCountMap[conversationId] = 0
                // The cached conversation is zeroed too, so later reads of it agree with the map.
                conversations[conversationId]?.unreadMessageCount = 0
                postUnreadCount()
            } catch (e: Exception) {
                KusLog.kusLogError("Error while marking messages read", e)
            }
        }
    }

    override suspend fun fetchUnreadCount() {
        withContext(ioDispatcher) {
            try {
                // putAll merges the two maps, so ids missing from the fetched map keep their old
                // counts.
                unreadCountMap.putAll(pubnubService.fetchUnreadCountMap())
                postUnreadCount()
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching unread count", e)
            }
        }
    }

    override suspend fun fetchActiveConversationIds(brandId: String?) {
        withContext(ioDispatcher) {
            try {
                // Only the first page of up to 100 open conversations is read, and the result
                // replaces the whole set rather than adding to it.
                val active = service.getActiveConversations(page = 1, pageSize = ACTIVE_PAGE_SIZE)
                    .filter { brandId == null || it.brandId == null || it.brandId == brandId }
                activeIds.clear()
                activeIds.addAll(active.map { it.id })
                activeConversationIds.postValue(activeIds.toSet())
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching active conversations", e)
            }
        }
    }

    override suspend fun incrementUnreadCountInMap(conversationId: String): Int {
        // A conversation with no entry starts from 0, so its first increment returns 1; one
        // already at 2 becomes 3.
        val count = (unreadCountMap[conversationId] ?: 0) + 1
        unreadCountMap[conversationId] = count
        postUnreadCount()
        return count
    }

    /** Adds what the API leaves out: the unread count and the agents who answered. */
    override suspend fun transformConversation(conversation: KusConversation): KusConversation {
        // Each field is set on the object passed in, and that same object is returned.
        conversation.unreadMessageCount = unreadCountMap[conversation.id] ?: 0
        // Responders whose user lookup fails are left out, and a null responders list leaves users
        // null.
        conversation.users = conversation.responders?.mapNotNull { userRepository.getUser(it).dataOrNull }?.toSet()
        // mergedTo is taken from the cached copy, so it survives a refetch. A conversation that
        // isn't cached gets null.
        conversation.mergedTo = conversations[conversation.id]?.mergedTo
        return conversation
    }

    override fun addOrReplace(conversation: KusConversation) {
        conversations[conversation.id] = conversation
    }

    override fun markConversationEnded(conversation: KusConversation) {
        addOrReplace(conversation)
        setActive(conversation.id, false)
    }

    override fun observeActiveConversationIds(): LiveData<Set<String>> = activeConversationIds

    override fun observeUnreadCount(): LiveData<Int> = unreadCount

    /**
     * Empties the cache, the unread map and the open-id set, then posts an empty set and a zero
     * total to observers.
     */
    override fun clear() {
        conversations.clear()
        unreadCountMap.clear()
        activeIds.clear()
        activeConversationIds.postValue(emptySet())
        unreadCount.postValue(0)
    }

    /**
     * Null when the conversation isn't cached, has no channel info, or has no channel of the given
     * type.
     */
    private fun channelName(conversationId: String, type: KusChannelType): String? =
        conversations[conversationId]?.channelInfo?.data?.channels?.find { it.type == type.value }?.name

    private fun setActive(conversationId: String, active: Boolean) {
        if (active) activeIds.add(conversationId) else activeIds.remove(conversationId)
        // toSet posts a copy, so observers never hold the set that later adds and removes change.
        activeConversationIds.postValue(activeIds.toSet())
    }

    /**
     * For counts {a: 2, b: 3}, observers get 5. postValue lets this run from the IO threads.
     */
    private fun postUnreadCount() = unreadCount.postValue(unreadCountMap.values.sum())

    private companion object {
        const val ACTIVE_PAGE_SIZE = 100
    }
}
