/*
 * Keeps the history screen's conversations in a map keyed by id and posts them, newest first,
 * after each change. Page loads, realtime updates, merges and new conversations all change the map
 * under one mutex and then post. A conversation an update names but the map lacks is fetched from
 * the provider first.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusChatProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The conversation list of the history screen, loaded page by page and kept current by the realtime
 * events (new previews, unread counts, agents, merges), newest message first.
 */
internal class KusUiConversationRepositoryImpl(
    private val chatProvider: KusChatProvider,
) : KusUiConversationRepository {
    /**
     * Keyed by id, so a conversation met again on a later page or in an event replaces its entry
     * instead of being listed twice.
     */
    private val conversations = LinkedHashMap<String, KusConversation>()
    private val conversationsLiveData = MutableLiveData<KusResult<List<KusConversation>>>()
    /**
     * Guards the map and the paging fields; it is not reentrant, so post, which reads the map, is
     * called inside withLock but never takes the lock itself.
     */
    private val mutex = Mutex()
    private var nextPage = 1
    private var allLoaded = false

    override fun observeConversations(): LiveData<KusResult<List<KusConversation>>> = conversationsLiveData

    /** Loads the next page, or the first one again when refreshing. */
    override suspend fun fetchConversations(isRefreshing: Boolean) = mutex.withLock {
        if (isRefreshing) {
            nextPage = 1
            allLoaded = false
            conversations.clear()
        }
        // Nothing more to fetch: the current list is posted again so observers still get a value.
        if (allLoaded) return@withLock post()
        // The lock stays held over the network call, so two loads can't fetch the same page. On an
        // error nextPage stays, so the next call asks for that page again, and the error replaces
        // the list for observers.
        when (val result = chatProvider.fetchConversations(nextPage, PAGE_SIZE)) {
            is KusResult.Success -> {
                result.data.forEach { conversations[it.id] = it }
                // A page shorter than PAGE_SIZE ends paging; a full last page leaves allLoaded
                // false, so the next call fetches one empty page and ends it then.
                allLoaded = result.data.size < PAGE_SIZE
                nextPage++
                post()
            }
            is KusResult.Error -> conversationsLiveData.postValue(result)
            KusResult.Loading -> Unit
        }
    }

    override suspend fun addAgent(conversationId: String, agent: KusUser): KusResult<KusConversation?> = update(conversationId) {
        users = users.orEmpty() + agent
    }

    /**
     * runBlocking holds the calling thread until the lock is free; an empty list is posted so
     * observers clear their screen.
     */
    override fun clear() = runBlocking {
        mutex.withLock {
            conversations.clear()
            nextPage = 1
            allLoaded = false
            conversationsLiveData.postValue(KusResult.Success(emptyList()))
        }
    }

    override suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?
    ): KusResult<Pair<KusConversation, List<KusChatMessage>?>> {
        val result = chatProvider.createConversation(messages, attachments, messageAction, lastDeflectionData)
        // A realtime change (its first message's preview) may have listed the conversation already, from the server: that copy is newer.
        if (result is KusResult.Success) mutex.withLock { conversations.putIfAbsent(result.data.first.id, result.data.first); post() }
        return result
    }

    override suspend fun addOrReplace(conversation: KusConversation) = mutex.withLock {
        conversations[conversation.id] = conversation
        post()
    }

    override suspend fun updateLastMessageAt(conversationId: String, lastMessageAt: Long) {
        update(conversationId) { this.lastMessageAt = lastMessageAt }
    }

    override suspend fun updatePreview(conversationId: String, preview: KusConversationPreview?) {
        update(conversationId) { this.preview = preview }
    }

    override suspend fun updateUnreadCount(conversationId: String, unreadCount: Int) {
        update(conversationId) { unreadMessageCount = unreadCount }
    }

    override suspend fun onConversationMerged(source: KusConversation, target: KusConversation) = mutex.withLock {
        conversations.remove(source.id)
        conversations[target.id] = target
        post()
    }

    /** Changes a listed conversation; one not in the list yet is fetched first. */
    private suspend fun update(conversationId: String, change: KusConversation.() -> Unit): KusResult<KusConversation?> {
        // The lock is held only for the lookup, so fetching a missing conversation doesn't hold up
        // other changes; one the provider can't return gives Success(null) and changes nothing.
        val conversation = mutex.withLock { conversations[conversationId] }
            ?: chatProvider.getConversation(conversationId).dataOrNull
            ?: return KusResult.Success(null)
        mutex.withLock {
            conversation.change()
            conversations[conversationId] = conversation
            post()
        }
        return KusResult.Success(conversation)
    }

    /**
     * Example: A with lastMessageAt 500 and B with none but createdAt 800 are posted as B, A; one
     * with neither sorts as 0, last.
     */
    private fun post() = conversationsLiveData.postValue(
        KusResult.Success(conversations.values.sortedByDescending { it.lastMessageAt ?: it.createdAt ?: 0L })
    )
}
