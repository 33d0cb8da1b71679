/*
 * Keeps the transcript of one current conversation as a shared list of split chat messages and
 * satisfaction entries, and posts a copy of it to LiveData after each change. Loading older
 * messages follows the PagingStep state machine: fetchChatMessages dispatches on the current step,
 * and each fetch function adds a page, picks the next step and may call fetchChatMessages again.
 * Every incoming chat message is first broken into text, image and attachment pieces by
 * splitMessages. The held conversation result decides whether incoming messages, satisfactions and
 * agent typing events are accepted. Agent typing is timed out with a java.util.Timer that is
 * replaced on each start event.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.asSplitMessage
import com.dranebex.ui.model.splitMessageIDtoChatMessageID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask

/**
 * All state comes in through defaulted constructor parameters. _chatMessages mixes
 * KusSplitChatMessage items with other items, such as KusSatisfaction, and every method that
 * changes it does so inside synchronized(_chatMessages).
 */
internal class KusUiChatMessageRepositoryImpl(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val _chatMessages: MutableList<Any> = mutableListOf(),
    private val _chatMessagesList: MutableLiveData<KusResult<List<Any>>> = MutableLiveData(),
    private var _currentConversation: KusResult<KusConversation> = KusResult.Loading,
    private var _currentConversationLiveData: MutableLiveData<KusResult<KusConversation>> = MutableLiveData(KusResult.Loading),
    private val _agentTypingIndicator: MutableLiveData<KusTypingIndicator?> = MutableLiveData(),
    private var _agentTypingIndicatorTimer: Timer = Timer(),
    private var pagingStep: PagingStep = PagingStep.INITIAL_PUBNUB,
    private var containsFirstMessage: Boolean = false,
) : KusUiChatMessageRepository {
    /**
     * Returns true when the message counts as handled, even if nothing is stored. It returns false
     * only when the id is neither the current conversation nor the one it merged into. Messages
     * with the two outgoing direction types are acknowledged without being added.
     */
    override suspend fun addOrIgnoreChatMessage(conversationId: String, chatMessage: KusChatMessage): Boolean = when {
        chatMessage.directionType == "initial-out" || chatMessage.directionType == "followup-out" -> true
        isMergedWith(conversationId) -> true
        !isCurrentConversation(conversationId) -> false
        else -> withContext(defaultDispatcher) {
            // The message is split before taking the lock, because splitMessages suspends and
            // Kotlin does not allow a suspension point inside a synchronized block.
            val newSplitMessages = splitMessages(chatMessage)
            synchronized(_chatMessages) {
            val chatMessages = _chatMessages.toMutableList()
            var messagesAdded = false
            newSplitMessages.forEach {
                // Deduplicates by split id. If "m1" is delivered twice, both "m1_0" and "m1_1" are
                // found on the second pass, messagesAdded stays false and nothing is posted.
                val splitMessageIfExists = chatMessages.find { m -> m is KusSplitChatMessage && m.id == it.id }
                if (splitMessageIfExists == null) {
                    messagesAdded = true
                    chatMessages.add(it)
                }
            }
            if (messagesAdded) {
                _chatMessages.clear()
                // Rebuilds the order with split messages sorted by createdAt first, then every
                // other item such as satisfactions after them, so non-message items always end up
                // at the tail.
                _chatMessages.addAll(chatMessages.filterIsInstance<KusSplitChatMessage>().sortedBy { it.createdAt })
                _chatMessages.addAll(chatMessages.filter { it !is KusSplitChatMessage })
                _chatMessagesList.postValue(KusResult.Success(_chatMessages.toList()))
            }
            }
            true
        }
    }

    override fun clear() {
        // Resetting to INITIAL_PUBNUB makes the next fetchChatMessages start over with a fresh
        // recent-message load.
        pagingStep = PagingStep.INITIAL_PUBNUB
        updateCurrentConversation(KusResult.Loading)
        clearChatMessages()
        _agentTypingIndicator.postValue(null)
    }

    /**
     * Loads the next older page of recent messages, using the oldest loaded item as the start time
     * token, then continues paging at once.
     */
    suspend fun fetchAdditionalRecentMessages(conversationId: String) {
        KusLog.kusLogDebug("KusUiChatMessageRepository Fetching additional recent messages")
        // Nothing loaded yet, so fall back to the historical messages
        if (_chatMessages.isEmpty()) {
            pagingStep = PagingStep.INITIAL_HISTORICAL
            fetchChatMessages(conversationId)
            return
        }

        // Index 0 holds the oldest item, because older pages are always prepended. The empty check
        // above keeps this read in range.
        val timestamp = getTimestampInMillis()
        val response = chatProvider.fetchChatMessages(
            conversationId = conversationId,
            page = 1,
            pageSize = 100,
            startTimeToken = timestamp,
        )
        when (response) {
            is KusResult.Success -> {
                val messages = processMessages(response)
                prependChatMessages(messages)
                // A full page of 100 means more recent-source messages may remain. A shorter page
                // switches to cursor paging, so 100 keeps the recursion going while 40 leads to
                // exactly one historical fetch.
                when (response.dataOrNull?.size) {
                    100 -> {
                        pagingStep = PagingStep.ADDITIONAL_PUBNUB
                    }
                    else -> {
                        pagingStep = PagingStep.ADDITIONAL_HISTORICAL
                    }
                }
                fetchChatMessages(conversationId)
            }
            is KusResult.Error -> {
                // On error the list LiveData carries the error, and pagingStep is left as it was,
                // so the next call retries the same step.
                _chatMessagesList.postValue(response)
            }
            else -> Unit
        }
    }

    /**
     * Only the two recent-message steps call back into this method. The historical steps load one
     * page per call, and DONE_FETCHING does nothing but log.
     */
    override suspend fun fetchChatMessages(conversationId: String) = withContext(defaultDispatcher) {
        when (pagingStep) {
            PagingStep.INITIAL_PUBNUB -> {
                fetchInitialRecentMessages(conversationId)
            }

            PagingStep.ADDITIONAL_PUBNUB -> {
                fetchAdditionalRecentMessages(conversationId)
            }

            PagingStep.INITIAL_HISTORICAL -> {
                fetchInitialHistoricalMessages(conversationId)
            }

            PagingStep.ADDITIONAL_HISTORICAL -> {
                fetchHistoricalMessagesByCursor(conversationId)
            }

            PagingStep.DONE_FETCHING -> {
                KusLog.kusLogDebug("Done fetching messages for conversation")
            }
        }
    }

    /**
     * Loads up to 100 messages older than the oldest loaded item. An empty transcript has no
     * cursor, so paging ends.
     */
    suspend fun fetchHistoricalMessagesByCursor(conversationId: String) {
        KusLog.kusLogDebug("KusUiChatMessageRepository Fetching additional historical messages")

        if (_chatMessages.isEmpty()) {
            pagingStep = PagingStep.DONE_FETCHING
            return
        }

        val cursorTimestamp = getTimestampInMillis()

        val response = chatProvider.getChatMessagesBeforeId(
            conversationId = conversationId,
            timeStamp = cursorTimestamp,
            pageSize = 100,
        )
        when (response) {
            is KusResult.Success -> {
                // containsFirstMessage is read before this page goes through processMessages, so
                // it reflects earlier pages. A first message found in this page only stops paging
                // on the following call.
                pagingStep = if (containsFirstMessage) {
                    PagingStep.DONE_FETCHING
                } else {
                    PagingStep.ADDITIONAL_HISTORICAL
                }
                val messages = processMessages(response)
                prependChatMessages(messages)
            }
            is KusResult.Error -> {
                _chatMessagesList.postValue(response)
            }
            else -> Unit
        }
    }

    /**
     * Loads the first page of the historic source and prepends it ahead of any recent messages
     * already shown. It does not continue on its own.
     */
    suspend fun fetchInitialHistoricalMessages(conversationId: String) {
        KusLog.kusLogDebug("KusUiChatMessageRepository Fetching historical messages")
        val response = chatProvider.getHistoricChatMessages(
            conversationId = conversationId,
            page = 1,
            pageSize = 100,
        )
        when (response) {
            is KusResult.Success -> {
                pagingStep = if (containsFirstMessage) {
                    PagingStep.DONE_FETCHING
                } else {
                    PagingStep.ADDITIONAL_HISTORICAL
                }
                val messages = processMessages(response)
                prependChatMessages(messages)
            }
            is KusResult.Error -> {
                _chatMessagesList.postValue(response)
            }
            else -> Unit
        }
    }

    suspend fun fetchInitialRecentMessages(conversationId: String) {
        // Starts a fresh load: the first-message flag is reset and the list is cleared, which also
        // posts Loading.
        containsFirstMessage = false
        clearChatMessages()
        KusLog.kusLogDebug("KusUiChatMessageRepository Fetching recent messages")
        val response = chatProvider.fetchChatMessages(
            conversationId = conversationId,
            page = 1,
            pageSize = 100,
        )
        when (response) {
            is KusResult.Success -> {
                val messages = processMessages(response)
                replaceChatMessages(messages)
                // The size counts the raw items, nulls included, not the split pieces. For
                // example, 0 results sends control to INITIAL_HISTORICAL, whose fetch then runs
                // immediately through the call below.
                pagingStep = when (response.dataOrNull?.size) {
                    100 -> {
                        PagingStep.ADDITIONAL_PUBNUB
                    }
                    0 -> {
                        PagingStep.INITIAL_HISTORICAL
                    }
                    else -> {
                        PagingStep.ADDITIONAL_HISTORICAL
                    }
                }
                fetchChatMessages(conversationId)
            }
            is KusResult.Error -> {
                _chatMessagesList.postValue(response)
            }
            else -> Unit
        }
    }

    override suspend fun getOrgAsUser(): KusUser? =
        chatProvider.getChatSettings().dataOrNull?.let {
            KusUser(
                displayName = it.teamName,
                avatarUrl = it.teamIconUrl,
            )
        }

    /**
     * Each piece gets the original id plus "_" and its index, for example "m1_0" and "m1_1". A
     * message with no sender is shown as coming from the organisation. This is declared as a
     * member extension so it can call getOrgAsUser.
     */
    suspend fun KusChatMessage.getSplitMessage(
        body: String,
        count: Int,
        imageLink: String? = null,
    ): KusSplitChatMessage {
        val splitId = "${id}_$count"
        val createdBy = sentByUser ?: getOrgAsUser()
        return asSplitMessage(
            id = splitId,
            body = body,
            imageLink = imageLink,
            user = createdBy,
        )
    }

    /**
     * Rejects blank ids, ids starting with "new" and "-1", so "new-123" returns false while "abc"
     * returns true.
     */
    override fun isValidConversationId(id: String): Boolean =
        id.isNotBlank() && !id.startsWith("new") && "-1" != id

    /**
     * The satisfaction is stored only for the current conversation, and the result tells the
     * caller whether it was stored.
     */
    override suspend fun onSatisfactionReceived(conversationId: String, satisfaction: KusSatisfaction): Boolean =
        withContext(defaultDispatcher) {
            if (isCurrentConversation(conversationId)) {
                addSatisfaction(satisfaction)
                return@withContext true
            }
            false
        }

    /**
     * The conversationId is not used: every caller gets the single shared transcript LiveData.
     */
    override suspend fun observeChatMessages(conversationId: String?): LiveData<KusResult<List<Any>>> = _chatMessagesList

    override suspend fun sendMessageWithAttachment(
        message: String?,
        messageAction: KusMessageAction?,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        lastDeflectionData: KusKbLastDeflectionData?,
    ): KusResult<KusChatMessage> = withContext(defaultDispatcher) {
        // A null message is sent as an empty string. On success the returned message is added
        // locally through addOrIgnoreChatMessage, whose result is ignored, and the provider result
        // is returned unchanged.
        chatProvider.sendMessageWithAttachments(
            message.orEmpty(),
            messageAction,
            attachments,
            conversationId,
            lastDeflectionData = lastDeflectionData,
        ).also {
            if (it is KusResult.Success) {
                addOrIgnoreChatMessage(conversationId, it.data)
            }
        }
    }

    override suspend fun submitSatisfactionRating(
        conversationSatisfactionId: String,
        rating: Int,
        conversationId: String,
    ): KusResult<KusSatisfaction> {
        val satisfactionNetworkBody = KusSatisfactionNetworkPostBody(rating = rating)
        return chatProvider.submitSatisfactionForm(conversationSatisfactionId, satisfactionNetworkBody, conversationId)
    }

    /**
     * The list is cleared and the conversation set to Loading before the lookup, so observers
     * never see the previous transcript. An invalid id leaves the conversation at Loading.
     */
    override suspend fun setCurrentConversationFromId(conversationId: String) {
        clearChatMessages()
        updateCurrentConversation(KusResult.Loading)
        withContext(defaultDispatcher) {
            if (isValidConversationId(conversationId)) {
                updateCurrentConversation(
                    chatProvider.getConversation(conversationId),
                )
            }
        }
    }

    /**
     * Every indicator cancels the pending timeout and is posted. A cancelled java.util.Timer
     * cannot schedule again, so a new Timer is made for each start event. Exceptions are logged
     * rather than thrown.
     */
    private fun resetAgentTypingTimer(typingIndicator: KusTypingIndicator?) {
        typingIndicator ?: return
        try {
            _agentTypingIndicatorTimer.cancel()
            _agentTypingIndicator.postValue(typingIndicator)
            if (typingIndicator.status == KusTypingStatus.USER_TYPING_STARTED) {
                // Reset the timer and schedule a new one
                _agentTypingIndicatorTimer = Timer()
                _agentTypingIndicatorTimer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Posts an ended copy of the same indicator. For example, a start at 0
                            // s and another at 3 s means the first task never runs and typing ends
                            // at 8 s.
                            val typingEnded = typingIndicator.copy(status = KusTypingStatus.USER_TYPING_ENDED)
                            _agentTypingIndicator.postValue(typingEnded)
                        }
                    },
                    5000L, // Typing times out at 5 seconds
                )
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Error while cancelling _agentTypingIndicatorTimer", e)
        }
    }

    /**
     * Typing events for any other conversation are dropped.
     */
    override fun updateAgentTyping(conversationId: String, typingIndicator: KusTypingIndicator) {
        if (isCurrentConversation(conversationId)) {
            resetAgentTypingTimer(typingIndicator)
        }
    }

    /**
     * Clears the transcript, then creates the conversation. On success it becomes current, ONLINE
     * presence is sent, and the list is replaced with the initial messages (only when settings
     * have an assistant id) followed by the split created messages. pagingStep is not changed
     * here.
     */
    override suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?,
    ): KusResult<Pair<KusConversation, List<KusChatMessage>?>> = withContext(defaultDispatcher) {
        clearChatMessages()
        conversationRepository.createConversation(
            messages,
            attachments,
            messageAction,
            lastDeflectionData,
        ).also { response ->
            when (response) {
                is KusResult.Success -> {
                    updateCurrentConversation(KusResult.Success(response.data.first))
                    chatProvider.sendPresenceActivity(KusPresenceEvent.ONLINE)
                    val result = mutableListOf<Any>()
                    chatProvider.getChatSettings().dataOrNull?.let {
                        if (it.assistantId() != null) {
                            result.addAll(getInitialMessages())
                        }
                    }
                    val splitMessages = mutableListOf<KusSplitChatMessage>()
                    response.data.second?.map {
                        splitMessages.addAll(splitMessages(chatMessage = it))
                    }
                    result.addAll(splitMessages)
                    replaceChatMessages(result)
                }
                is KusResult.Error -> {
                    _chatMessagesList.postValue(response)
                }
                else -> Unit
            }
        }
    }

    override suspend fun fetchCurrentConversation(conversationId: String) = withContext<KusResult<KusConversation>>(
        defaultDispatcher,
    ) {
        // When nothing is held as Success yet, the fetched result is taken even if it is an error.
        chatProvider.fetchConversation(conversationId).also {
            // A screen being left may get its conversation late: it does not replace the one that a newer screen made current.
            if (_currentConversation !is KusResult.Success || isCurrentConversation(conversationId)) updateCurrentConversation(it)
        }
    }

    override fun getCurrentConversationLiveData(): LiveData<KusResult<KusConversation>> =
        _currentConversationLiveData

    override suspend fun markNewMessagesRead(
        conversationId: String?,
        conversationChannelName: String?,
        viewWasHidden: Boolean,
    ) {
        // Both ids are needed, otherwise nothing is marked.
        if (conversationChannelName == null || conversationId == null) {
            return
        }
        // Takes the first time token the provider returns for the channel, or 0 when there is
        // none, which makes every item count as new.
        val timestampList = chatProvider.getTimeTokenMap(listOf(conversationChannelName))
            ?.values
            ?.firstOrNull()
            ?: 0L
        val readMessageIds = mutableListOf<String>()
        var receivedSatisfaction = false
        _chatMessages.toList().map {
            when (it) {
                is KusSplitChatMessage -> {
                    // An agent piece counts as unread when its timetoken is at or after the stored
                    // token. For example, with a stored token of 500, pieces at 400 and 600 yield
                    // only the 600 piece's message id.
                    if (it.direction == KusChatMessageDirection.AGENT &&
                        it.timetoken?.let { timetoken -> timetoken >= timestampList } == true
                    ) {
                        if (it.splitMessageIDtoChatMessageID().isNotBlank()) {
                            readMessageIds.add(it.splitMessageIDtoChatMessageID())
                        }
                    }
                }
                is KusSatisfaction -> {
                    if (it.timetoken >= timestampList) {
                        receivedSatisfaction = true
                    }
                }
                else -> {}
            }
        }
        // markRead may be called with an empty id list when only a new satisfaction was seen or
        // the view had been hidden.
        if (readMessageIds.isNotEmpty() || receivedSatisfaction || viewWasHidden) {
            chatProvider.markRead(
                conversationId = conversationId,
                messageIds = readMessageIds,
            )
        }
    }

    override fun observeAgentTypingIndicator(conversationId: String?): LiveData<KusTypingIndicator?> =
        _agentTypingIndicator

    /**
     * Any non-Success result yields an empty list, so a failure simply shows no initial messages.
     */
    override suspend fun getInitialMessages(): List<KusSplitChatMessage> =
        withContext(defaultDispatcher) {
            val messages = chatProvider.getInitialMessages()
            val splitMessages = mutableListOf<KusSplitChatMessage>()
            when (messages) {
                is KusResult.Success -> {
                    messages.data.map {
                        splitMessages.addAll(splitMessages(chatMessage = it))
                    }
                }
                else -> {}
            }
            splitMessages
        }

    /**
     * Applies a pushed conversation update only when it matches the current id.
     */
    override suspend fun updateIfCurrentConversation(conversation: KusConversation) {
        withContext(defaultDispatcher) {
            if (isCurrentConversation(conversation.id)) {
                updateCurrentConversation(KusResult.Success(data = conversation))
            }
        }
    }

    /**
     * Re-posts the source conversation itself. If its mergedTo names the target,
     * addOrIgnoreChatMessage then treats the target's messages as handled without storing them.
     */
    override fun onConversationMerged(source: KusConversation, target: KusConversation) {
        if (isCurrentConversation(source.id)) {
            updateCurrentConversation(KusResult.Success(data = source))
        }
    }

    /**
     * Returns null for text that is blank or only zero-width characters, so the gap between two
     * images never becomes an empty bubble.
     */
    private fun getSubstring(string: String, start: Int, end: Int): String? =
        string.substring(start, end).trim().let { result ->
            // Blank or only zero-width characters
            if (result.isBlank() || Regex("^[\\s\u200b\u200c\u200d\ufeff]*$").matches(result)) {
                null
            } else {
                result
            }
        }

    /**
     * Backslashes are removed first so escaped markdown still matches. The first http(s) URL is
     * returned, and null drops the image piece entirely.
     */
    private fun getImageSubstring(string: String): String? = string.replace("\\", "").let { new ->
        urlRegex.find(new)?.value
    }

    suspend fun splitMessages(chatMessage: KusChatMessage) = withContext(defaultDispatcher) {
        val messages = mutableListOf<KusSplitChatMessage>()
        // If it is a template return the body
        chatMessage.template?.let {
            messages.add(chatMessage.getSplitMessage(it.messageBody, 0))
            return@withContext messages
        }
        // Else continue processing
        var counter = 0
        chatMessage.body?.trim()?.let { body ->
            if (body.isBlank()) {
                // Do not add anything
            } else {
                var previousEndIndex = 0
                val length = body.length
                imageRegex.findAll(body).forEach { matchResult ->
                    val matchRange = matchResult.range
                    if (matchRange.first > previousEndIndex) {
                        getSubstring(body, previousEndIndex, matchRange.first)?.let {
                            // The counter only advances when a piece is actually added, so skipped
                            // blank gaps use no index.
                            messages.add(chatMessage.getSplitMessage(it, counter++))
                        }
                    }
                    val match = matchResult.value
                    getImageSubstring(match)?.let {
                        messages.add(chatMessage.getSplitMessage(it, counter++, it))
                    }
                    // IntRange.last is inclusive, so adding 1 gives the exclusive start of the
                    // following text.
                    previousEndIndex = matchRange.last + 1
                }
                if (previousEndIndex < length) {
                    getSubstring(body, previousEndIndex, length)?.let {
                        messages.add(chatMessage.getSplitMessage(it, counter++))
                    }
                }
            }
        }
        // Attachment ids use ":" instead of "_" and continue the same counter.
        chatMessage.attachments?.let { attachments ->
            attachments.map { attachment ->
                messages.add(
                    chatMessage.asSplitMessage(
                        attachment = attachment,
                        id = "${chatMessage.id}:${counter++}",
                        body = null,
                    ),
                )
            }
        }
        messages
    }

    /**
     * Posts a toList copy, so observers never get the live list. postValue keeps only the latest
     * value pending, so rapid posts can skip intermediate snapshots.
     */
    private fun replaceChatMessages(list: List<Any>) = synchronized(_chatMessages) {
        _chatMessages.clear()
        _chatMessages.addAll(list)
        _chatMessagesList.postValue(KusResult.Success(_chatMessages.toList()))
    }

    /**
     * Older pages go to the front, which keeps index 0 the oldest item for getTimestampInMillis.
     */
    private fun prependChatMessages(list: List<Any>) = synchronized(_chatMessages) {
        _chatMessages.addAll(0, list)
        _chatMessagesList.postValue(KusResult.Success(_chatMessages.toList()))
    }

    /**
     * Drops nulls, splits each KusChatMessage and keeps any other item, such as a satisfaction, as
     * it is.
     */
    suspend fun processMessages(
        response: KusResult.Success<List<Any?>?>,
    ): List<Any> {
        val list = mutableListOf<Any>()
        response.data.orEmpty().filterNotNull().map { chatMessage ->
            when (chatMessage) {
                is KusChatMessage -> {
                    // A page of 30 holding a direction type starting with "initial" sets the flag.
                    // The same message in a full page of 100 does not.
                    if (chatMessage.directionType?.startsWith("initial") == true && response.data.orEmpty().size < 100) {
                        containsFirstMessage = true
                    }
                    list.addAll(splitMessages(chatMessage))
                }
                else -> {
                    list.add(chatMessage)
                }
            }
        }
        return list
    }

    /**
     * The first item must be a KusSatisfaction or a KusSplitChatMessage, otherwise the cast
     * throws. The satisfaction timetoken is divided by 10000 to match the millisecond scale of
     * createdAt.
     */
    private fun getTimestampInMillis(): Long =
        _chatMessages[0].let {
            when (it) {
                is KusSatisfaction -> it.timetoken.div(10000)
                else -> (it as KusSplitChatMessage).createdAt
            }
        }

    private fun updateCurrentConversation(result: KusResult<KusConversation>) {
        // The field is set synchronously so that isCurrentConversation sees the change at once,
        // while the LiveData value arrives later on the main thread.
        _currentConversation = result
        _currentConversationLiveData.postValue(result)
    }

    /**
     * Only a Success result can match, so while the conversation is Loading or failed, no message
     * is treated as merged.
     */
    private fun isMergedWith(conversationId: String): Boolean = _currentConversation
        .let { it is KusResult.Success && it.data.mergedTo == conversationId }

    /**
     * Loading and Error never match, so incoming events are rejected until a conversation has
     * loaded.
     */
    private fun isCurrentConversation(conversationId: String): Boolean = _currentConversation
        .let { it is KusResult.Success && it.data.id == conversationId }

    /**
     * Appends at the end without sorting, so the satisfaction stays at the tail.
     */
    private fun addSatisfaction(satisfaction: KusSatisfaction) = synchronized(_chatMessages) {
        _chatMessages.add(satisfaction)
        _chatMessagesList.postValue(KusResult.Success(_chatMessages.toList()))
    }

    private fun clearChatMessages() = synchronized(_chatMessages) {
        // Loading is posted before clearing, and a post made right after it can replace Loading
        // before observers see it.
        _chatMessagesList.postValue(KusResult.Loading)
        _chatMessages.clear()
    }

    private val urlRegex = Regex("https?://[^\\s)\\]\"']+")

    // A markdown image, ![alt](url)
    private val imageRegex = Regex("!\\[[^\\]]*]\\([^)]+\\)")

    /**
     * The *_PUBNUB steps page through the recent-message endpoint and the *_HISTORICAL steps
     * through the historic and cursor endpoints. DONE_FETCHING is entered only after an empty
     * transcript or once containsFirstMessage is set.
     */
    enum class PagingStep {
        INITIAL_PUBNUB, ADDITIONAL_PUBNUB, INITIAL_HISTORICAL, ADDITIONAL_HISTORICAL, DONE_FETCHING
    }
}
