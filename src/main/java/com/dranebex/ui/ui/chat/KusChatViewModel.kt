/*
 * Drives a chat screen by turning a conversation id into a stream of conversation results, from
 * which the message list and the agent typing indicator are derived with switchMap. Those streams,
 * plus satisfaction, feed one MediatorLiveData of ChatUiData that the screen observes; every
 * writer copies the current value so fields owned by other sources survive. Message lists are
 * converted on defaultDispatcher, then written back on Dispatchers.Main.immediate. Outgoing text,
 * quick replies and attachments go through postMessageWithAttachments, which sends into the open
 * conversation or creates one, keeping failed sends as local self messages for retry. Chat
 * settings are loaded once in init and read by typing status, the end-chat button, the avatar and
 * the branding flag.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dranebex.core.exception.KusConversationClosedException
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusKbDeflectMessageTemplate
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusListMessageTemplate
import com.dranebex.core.models.chat.KusMLLMessageTemplate
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.core.models.chat.KusQuickReplyMessageTemplate
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.R
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusThumbnailFile
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageError
import com.dranebex.ui.model.KusUIChatMessageState
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.model.asChatAttachment
import com.dranebex.ui.model.asNetworkModel
import com.dranebex.ui.model.asUIModel
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.ui.chat.input.KusRequestPermission
import com.dranebex.ui.ui.chat.input.KusStartIntent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * safeArgsConversationId is the starting id and may be blank or invalid for a new chat; it is also
 * the key into Dranebex.openNewConversationMap. Passing a different defaultDispatcher moves all
 * list conversion onto it.
 */
class KusChatViewModel(
    private val safeArgsConversationId: String,
    private val defaultMessage: String?,
    val chatProvider: KusChatProvider,
    private val chatMessageRepository: KusUiChatMessageRepository,
    private val kbRepository: KusUiKbRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    networkMonitor: KusNetworkMonitor,
) : ViewModel() {

    /**
     * Read once at construction; false when no Dranebex options are set.
     */
    val hideHistoryNavigation = Dranebex.dranebexOptions?.shouldHideHistoryNavigation ?: false

    /**
     * Posted once from init. Most derived values read its current value when their own source
     * fires rather than observing it, so they reflect settings only as loaded at that moment.
     */
    private var chatSettings: MutableLiveData<KusResult<KusChatSetting?>> = MutableLiveData()
    /**
     * Starts at the navigation id and is replaced by the new id after createConversation succeeds,
     * which restarts the conversation chain below.
     */
    private var _conversationId: MutableLiveData<String?> =
        MutableLiveData(safeArgsConversationId)
    /**
     * Each new id starts a fresh block that fetches the conversation, then mirrors the
     * repository's current-conversation LiveData.
     */
    val conversation: LiveData<KusResult<KusConversation>> =
        _conversationId.switchMap { id ->
            liveData {
                // A null or blank id leaves conversation without a value, so messages and typing
                // indicator are never subscribed for it.
                if (id.isNullOrBlank()) return@liveData
                chatMessageRepository.fetchCurrentConversation(conversationId = id)
                emitSource(chatMessageRepository.getCurrentConversationLiveData())
            }
        }
    /**
     * Re-subscribes on every conversation emission; a Loading or Error result passes a null id to
     * the repository.
     */
    private val chatMessagesResult: LiveData<KusResult<List<Any>>> =
        conversation.switchMap {
            liveData {
                emitSource(chatMessageRepository.observeChatMessages(it.dataOrNull?.id))
            }
        }
    /**
     * Emits null when there is no id, which clears the indicator in ChatUiData.
     */
    private val typingIndicator: LiveData<KusTypingIndicator?> =
        conversation.switchMap {
            liveData {
                val conversationId = it.dataOrNull?.id
                if (conversationId.isNullOrBlank()) {
                    emit(null)
                } else {
                    emitSource(chatMessageRepository.observeAgentTypingIndicator(conversationId))
                }
            }
        }
    /**
     * Single state object for the screen; sources are attached in init and writers use copy, or
     * build a new ChatUiData when there is no value yet.
     */
    private val _chatUiData: MediatorLiveData<ChatUiData> = MediatorLiveData()
    val chatUiData: LiveData<ChatUiData> = _chatUiData
    private val _chatAvailability = MutableLiveData<KusChatAvailability>()
    val chatAvailability: LiveData<KusChatAvailability> = _chatAvailability
    /**
     * Settings are posted before availability in the same coroutine, so by the time availability
     * emits, the settings value is normally set.
     */
    val offHoursImageUrl: LiveData<String?> = chatAvailability.map {
        chatSettings.value?.dataOrNull?.offHoursImageUrl
    }

    /**
     * Any availability other than KUS_ONLINE, such as the KUS_DISABLED fallback from init, shows
     * the off-hours message; online shows the default wait message.
     */
    val waitingText = chatAvailability.map {
        chatSettings.value?.dataOrNull.let { settings ->
            if (it != KusChatAvailability.KUS_ONLINE) {
                settings?.offHoursMessage
            } else {
                settings?.defaultWaitMessage
            }
        }
    }

    /**
     * The closed check decides when the conversation has data; with no data both sides are
     * null-based and the event carries false.
     */
    val chatEndedEvent: LiveData<KusEvent<Boolean>> =
        conversation.map {
            val data = it.dataOrNull
            KusEvent(data?.isConversationClosed() ?: (data?.mergedTo != null))
        }

    /**
     * Each screen-facing event below is wrapped in KusEvent so that a configuration change does
     * not replay it as new.
     */
    private val _showSatisfactionFeedback = MutableLiveData<KusEvent<KusUIChatSatisfaction>>()
    val showSatisfactionFeedback: LiveData<KusEvent<KusUIChatSatisfaction>> =
        _showSatisfactionFeedback

    private val _showSatisfactionConfirmation = MutableLiveData<KusEvent<KusUIChatSatisfaction>>()
    val showSatisfactionConfirmation: LiveData<KusEvent<KusUIChatSatisfaction>> =
        _showSatisfactionConfirmation

    private val _showOfflineErrorToast = MutableLiveData<KusEvent<Int>>()
    val showOfflineErrorToast: LiveData<KusEvent<Int>> = _showOfflineErrorToast

    private val _requestPermissionEvent = MutableLiveData<KusEvent<KusRequestPermission>>()
    val requestPermissionEvent: LiveData<KusEvent<KusRequestPermission>> =
        _requestPermissionEvent

    private val _startIntentEvent = MutableLiveData<KusEvent<KusStartIntent>>()
    val startIntentEvent: LiveData<KusEvent<KusStartIntent>> = _startIntentEvent

    /**
     * True only while createConversation is in flight; it forces the send button disabled.
     */
    private var creatingConversation = MutableLiveData<Boolean>()

    /**
     * Written by textChanged and read by the send-button rules and sendClicked.
     */
    private var inputText: MutableLiveData<String> = MutableLiveData()
    /**
     * The same list instance is mutated and reassigned so observers are notified; sendClicked
     * swaps in a new empty list.
     */
    private val _inputAttachments = MutableLiveData<MutableList<KusThumbnailFile>>()
    val inputAttachments: LiveData<MutableList<KusThumbnailFile>> = _inputAttachments
    /**
     * Computed in init from text, attachments and creatingConversation.
     */
    val sendButtonDisabled: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Elvis binds tighter than &&, so missing settings make the last term false and the button
     * disabled.
     */
    val endChatButtonEnabled: LiveData<Boolean> = conversation.map {
        it is KusResult.Success && it.data.isConversationClosed().not() &&
            chatSettings.value?.dataOrNull?.closableChat ?: false
    }

    /**
     * Stays null until settings load successfully; then the conversation's first user, or the team
     * identity from settings when the conversation is not loaded.
     */
    val avatarView: LiveData<KusUser?> = conversation.combine(chatSettings) { cData, chatSetting ->
        if (chatSetting !is KusResult.Success) {
            return@combine null
        }
        when (cData) {
            is KusResult.Success -> {
                getUser(cData.data)
            }

            else -> getUser(null)
        }
    }

    /**
     * Loading and Error hide the label; a successful result hides it only when the conversation is
     * closed.
     */
    val shouldHideWaitingLabel = conversation.map {
        it.let { result ->
            when (result) {
                is KusResult.Success -> {
                    result.dataOrNull?.isConversationClosed() ?: run {
                        result.dataOrNull?.mergedTo != null
                    }
                }

                else -> true
            }
        }
    }

    /**
     * Maps every network state to a simple connected flag.
     */
    val networkConnected = networkMonitor.observeNetworkState().map {
        it is KusNetworkState.Connected
    }
    /**
     * Runs only while observed. On reconnect it retries the conversation fetch, posts true to any
     * stored retry indicator and clears it; on disconnect it stores a fresh indicator holding
     * false.
     */
    val tryReconnect = networkConnected.map {
        if (it) {
            networkMonitor.retryFetchConversation()
            networkMonitor.retryIndicator()?.postValue(KusEvent(true))
            networkMonitor.setRetryIndicator(null)
            KusEvent(true)
        } else {
            networkMonitor.setRetryIndicator(MutableLiveData(KusEvent(false)))
            KusEvent(false)
        }
    }
    /**
     * Example: an Error result with an exception while offline gives Offline; the same while
     * connected gives KusError; Success or Loading gives None.
     */
    val errorFetchingMessagesEvent: LiveData<KusEvent<KusUIChatMessageError>> =
        chatMessagesResult.combine(networkConnected) { chatResult, isNetworkConnected ->
            val error = chatResult as? KusResult.Error
            KusEvent(
                when {
                    error?.exception != null && isNetworkConnected -> KusUIChatMessageError.KusError
                    error?.exception != null && isNetworkConnected.not() -> KusUIChatMessageError.Offline
                    else -> KusUIChatMessageError.None
                }
            )
        }

    private val activeConversationsIds: LiveData<Set<String>> =
        chatProvider.observeActiveConversationIds()

    /**
     * Recomputed whenever the end-chat event, the active conversation set or connectivity changes.
     */
    val hideNewConversationButton: LiveData<Boolean> = chatEndedEvent.combine(
        activeConversationsIds, networkConnected
    ) { endChatEvent, activeConversationIds, isNetworkConnected ->
        shouldHideNewConversationButton(
            endChatEvent,
            activeConversationIds,
            isNetworkConnected
        )
    }

    /**
     * Replaced on every reschedule because a java.util.Timer cannot be reused once cancelled.
     */
    private var customerTypingIndicatorTimer: Timer = Timer()
    /**
     * Zero means the next keystroke sends a typing-started status at once.
     */
    private var lastTypingStatusSentAt: Long = 0

    /**
     * Feeds ChatUiData.satisfaction through the mediator source added in init.
     */
    private val _satisfaction = MutableLiveData<KusUIChatSatisfaction>()

    /**
     * False until settings load or when the flag is absent.
     */
    val dranebexBranding: LiveData<Boolean> = chatSettings.map {
        it.dataOrNull?.showBrandingIdentifier ?: false
    }

    init {
        // A failed availability call is shown as KUS_DISABLED, which also selects the off-hours
        // waiting text.
        viewModelScope.launch {
            chatSettings.postValue(
                chatProvider.getChatSettings()
            )
            val chatAvailabilityLive = chatProvider.isChatAvailable()
            (chatAvailabilityLive as? KusResult.Success)?.let {
                _chatAvailability.postValue(it.data)
            } ?: run {
                _chatAvailability.postValue(KusChatAvailability.KUS_DISABLED)
            }
        }
        viewModelScope.launch {
            chatMessageRepository.setCurrentConversationFromId(safeArgsConversationId)
        }

        // An id the repository rejects means a chat not created yet: show the greeting or the
        // assistant's initial messages. A valid id loads the history.
        if (chatMessageRepository.isValidConversationId(safeArgsConversationId).not()) {
            viewModelScope.launch {
                val settings = chatProvider.getChatSettings()
                if (settings.dataOrNull?.assistantId() == null) {
                    // Without an assistant, only the configured greeting is shown
                    if (defaultMessage.isNullOrBlank().not()) {
                        // Local-only greeting with the fixed id "0", attributed to the team
                        // identity from getUser(null).
                        val message = KusUIChatMessage.OtherChatMessage(
                            createdAt = Calendar.getInstance().getTimeInMillis(),
                            user = getUser(null),
                            type = KusUiChatMessageType.TEXT,
                            message = defaultMessage,
                            id = "0"
                        )
                        // Only chatMessages is set here; the first conversion of a real message
                        // list replaces it.
                        _chatUiData.value = _chatUiData.value?.copy(
                            chatMessages = listOf(message)
                        ) ?: run {
                            ChatUiData(listOf(message))
                        }
                    }
                } else {
                    // Assistant-provided initial messages go through the same conversion as
                    // fetched history, including quick-reply extraction.
                    convertToModel(chatMessageRepository.getInitialMessages())
                }
            }
        } else {
            // Results reach the screen through chatMessagesResult, not from this call.
            fetchChatMessages(safeArgsConversationId)
        }

        // Only successful results update the ended and merge fields; Loading and Error keep the
        // previous values.
        _chatUiData.addSource(conversation) {
            if (it is KusResult.Success) {
                val kusConversation = it.data
                val conversationClosed =
                    kusConversation.isConversationClosed()
                _chatUiData.value = _chatUiData.value?.copy(
                    isChatEnded = conversationClosed,
                    conversationMergeId = kusConversation.mergedTo
                ) ?: run {
                    ChatUiData(
                        isChatEnded = conversationClosed,
                        conversationMergeId = kusConversation.mergedTo
                    )
                }
            }
        }
        // Each successful emission launches its own conversion, which writes chatMessages,
        // satisfaction and quickReply together.
        _chatUiData.addSource(chatMessagesResult) { messages ->
            if (messages is KusResult.Success) {
                viewModelScope.launch {
                    convertToModel(messages.dataOrNull ?: arrayListOf())
                }
            }
        }
        // Overwrites only the satisfaction field, keeping the others.
        _chatUiData.addSource(_satisfaction) {
            _chatUiData.value = _chatUiData.value?.copy(
                satisfaction = it
            ) ?: run {
                ChatUiData(
                    satisfaction = it
                )
            }
        }
        // A null indicator clears the typing display.
        _chatUiData.addSource(typingIndicator) {
            _chatUiData.value = _chatUiData.value?.copy(
                typingIndicator = it
            ) ?: run {
                ChatUiData(
                    typingIndicator = it
                )
            }
        }
        // Initial state: disabled and not creating, set before the sources can fire.
        sendButtonDisabled.value = true
        creatingConversation.value = false

        // Disabled when text is blank and there are no attachments; otherwise disabled only while
        // a conversation is being created. Example: text "  " with one attachment and not creating
        // gives enabled.
        sendButtonDisabled.addSource(inputText) {
            sendButtonDisabled.value = when(it.trim().isBlank()) {
                true -> {
                    if (inputAttachments.value.isNullOrEmpty()) {
                        true
                    } else {
                        creatingConversation.value == true
                    }
                }
                false -> {
                    creatingConversation.value == true
                }
            }
        }

        // Same rule as the text source, evaluated from the attachment side.
        sendButtonDisabled.addSource(inputAttachments) {
            sendButtonDisabled.value = when(it.isNullOrEmpty()) {
                true -> {
                    if (inputText.value.isNullOrBlank()) {
                        true
                    } else {
                        creatingConversation.value == true
                    }
                }
                false -> {
                    creatingConversation.value == true
                }
            }
        }

        // While creating, the button is always disabled; afterwards it follows the emptiness of
        // text and attachments.
        sendButtonDisabled.addSource(creatingConversation) {
            sendButtonDisabled.value = if (it.not()) {
                inputAttachments.value.isNullOrEmpty() && inputText.value.isNullOrBlank()
            } else {
                true
            }
        }
    }

    /**
     * The random id is what filterLocalMessages matches on when replacing or deleting; createdAt
     * is null because the message has not been sent. A message without text is typed ATTACHMENT.
     */
    private fun createSelfChatMessage(
        state: KusUIChatMessageState,
        message: String?,
        attachment: KusChatAttachment?
    ): KusUIChatMessage.SelfChatMessage {
        return KusUIChatMessage.SelfChatMessage(
            id = UUID.randomUUID().toString(),
            message = message,
            createdAt = null,
            state = state,
            attachment = attachment,
            type = if (message != null) KusUiChatMessageType.TEXT
            else KusUiChatMessageType.ATTACHMENT
        )
    }

    /**
     * Prefers the conversation's first user, then the team name and icon from settings, else null.
     */
    private fun getUser(conversation: KusConversation?) = when {
        conversation?.users.isNullOrEmpty().not() -> conversation?.users?.first()
        chatSettings.value?.dataOrNull != null -> {
            val team = chatSettings.value?.dataOrNull
            KusUser(
                displayName = team?.teamName,
                avatarUrl = team?.teamIconUrl
            )
        }

        else -> null
    }

    /**
     * Hidden when offline, when the chat has not ended, or when the host option asks to hide it.
     * Otherwise it is hidden only for single-session chats with any active conversation. Example:
     * connected, ended, option off, single session, active {"a"} gives true; with no active ids it
     * gives false. peekContent reads without consuming the event.
     */
    private fun shouldHideNewConversationButton(
        endChatEvent: KusEvent<Boolean>,
        activeConversationIds: Set<String>,
        isNetworkConnected: Boolean
    ): Boolean {
        val shouldHideNewConversationButton = Dranebex.dranebexOptions?.shouldHideNewConversationButton
            ?: false
        val didEndChat = endChatEvent.peekContent()
        val conversationClosed = !isNetworkConnected || !didEndChat || shouldHideNewConversationButton

        return if (!conversationClosed) {
            val singleSessionChat = chatSettings.value?.dataOrNull?.singleSessionChat ?: false
            singleSessionChat && activeConversationIds.isNotEmpty()
        } else {
            true
        }
    }

    /**
     * Sends typing-started at most once per 3000 ms and schedules typing-ended 3000 ms after each
     * send. Example: keystrokes at t, t+1000 and t+3500 send at t, skip t+1000, and send again at
     * t+3500; an ended status fires at t+3000.
     */
    private fun startTyping() {
        val conversationId = conversation.value?.dataOrNull?.id
        if (conversationId.isNullOrBlank()) {
            return
        }
        val showsTypingIndicator = chatSettings.value?.dataOrNull?.showTypingIndicatorWeb
        if (showsTypingIndicator == true) {
            val currentTime = Calendar.getInstance().timeInMillis

            val shouldSendStartTyping = (currentTime - lastTypingStatusSentAt) > 3000
            if (shouldSendStartTyping) {
                lastTypingStatusSentAt = currentTime
                // Debounce stop typing
                stopTypingAfterDelay()
                viewModelScope.launch {
                    chatProvider.sendTypingStatus(conversationId, KusTypingStatus.CUST_TYPING_STARTED)
                }
            }
        }
    }

    /**
     * Cancels any pending delayed ended status and resets the throttle, so the next keystroke
     * sends typing-started immediately.
     */
    private fun stopTyping() {
        val conversationId = conversation.value?.dataOrNull?.id
        if (conversationId.isNullOrBlank()) {
            return
        }
        val showsTypingIndicator = chatSettings.value?.dataOrNull?.showTypingIndicatorWeb
        if (showsTypingIndicator == true) {
            customerTypingIndicatorTimer.cancel()
            lastTypingStatusSentAt = 0L
            viewModelScope.launch {
                chatProvider.sendTypingStatus(conversationId, KusTypingStatus.CUST_TYPING_ENDED)
            }
        }
    }

    /**
     * Restarts the 3000 ms countdown; the conversation id is captured now, so the delayed status
     * goes to this conversation even if it changes later.
     */
    private fun stopTypingAfterDelay() {
        val conversationId = conversation.value?.dataOrNull?.id
        if (conversationId.isNullOrBlank()) {
            return
        }
        val showsTypingIndicator = chatSettings.value?.dataOrNull?.showTypingIndicatorWeb
        if (showsTypingIndicator == true) {
            customerTypingIndicatorTimer.cancel()
            customerTypingIndicatorTimer = Timer()
            customerTypingIndicatorTimer.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer's own thread, so the network call is handed to
                    // viewModelScope.
                    viewModelScope.launch {
                        chatProvider.sendTypingStatus(
                            conversationId,
                            KusTypingStatus.CUST_TYPING_ENDED
                        )
                    }
                }
            }, 3000)
        }
    }

    /**
     * Mutates the current list in place and reassigns it to trigger observers.
     */
    fun attachDocument(thumbnailAttachment: KusThumbnailFile) {
        val attachments = _inputAttachments.value ?: arrayListOf()
        attachments.add(thumbnailAttachment)
        _inputAttachments.value = attachments
    }

    /**
     * Marks messages read with the hidden flag set, then clears repository state for this screen.
     */
    fun onDestroy() {
        markRead(true)
        chatMessageRepository.clear()
    }

    fun removeAttachment(thumbnailFile: KusThumbnailFile) {
        val attachments = _inputAttachments.value ?: arrayListOf()
        attachments.remove(thumbnailFile)
        _inputAttachments.value = attachments
    }

    /**
     * Walks the mixed server list: split chat messages become UI messages using a look-ahead at
     * the next item; a satisfaction item becomes the satisfaction card; other item types are
     * dropped. The quick reply comes from the last item. All three are written in one copy on the
     * main thread.
     */
    suspend fun convertToModel(chatResponse: List<Any>) {
        withContext(defaultDispatcher) {
            val count = chatResponse.size
            val chatItems = arrayListOf<Any>()
            chatItems.addAll(chatResponse)
            val messagesWithDividers = mutableListOf<KusUIChatMessage>()
            var uiChatSatisfaction: KusUIChatSatisfaction? = null
            chatItems.forEachIndexed { index, kusChatMessage ->
                if (kusChatMessage is KusSplitChatMessage) {
                    // The last item has no successor, so it is converted with null and shows both
                    // date and user.
                    if (index + 1 >= count) {
                        messagesWithDividers.add(
                            convertToChatMessage(
                                index,
                                kusChatMessage,
                                null,
                                count
                            )
                        )
                    } else {
                        messagesWithDividers.add(
                            convertToChatMessage(
                                index,
                                kusChatMessage,
                                chatItems[index + 1],
                                count
                            )
                        )
                    }
                } else if (kusChatMessage is KusSatisfaction) {
                    // When several satisfaction items are present, the last one wins.
                    uiChatSatisfaction = kusChatMessage.asUIModel(getUser(null))
                }
            }
            val quickReply = extractQuickReply(chatItems)
            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main.immediate) {
                _chatUiData.value = _chatUiData.value?.copy(
                    chatMessages = messagesWithDividers,
                    satisfaction = uiChatSatisfaction,
                    quickReply = quickReply
                ) ?: run {
                    ChatUiData(
                        chatMessages = messagesWithDividers,
                        satisfaction = uiChatSatisfaction,
                        quickReply = quickReply
                    )
                }
            }
        }
    }

    /**
     * Date and user are shown only on the last message of a run in one direction. Example: [in,
     * in, out] gives false for the first in, true for the second in and true for out.
     */
    suspend fun convertToChatMessage(
        index: Int,
        currentMessage: KusSplitChatMessage,
        nextMessage: Any?,
        size: Int
    ): KusUIChatMessage {
        return withContext(defaultDispatcher) {
            currentMessage.asUIModel(
                showDate = nextMessage !is KusSplitChatMessage || nextMessage.direction != currentMessage.direction,
                showUser = nextMessage !is KusSplitChatMessage || nextMessage.direction != currentMessage.direction
            )
        }
    }

    /**
     * Builds one text message from the trimmed, non-blank text plus one message per attachment,
     * all in the given state. Example: "  hi " with two attachments gives three messages, the text
     * one holding "hi".
     */
    suspend fun convertToLocalMessages(
        message: String?,
        attachments: List<KusChatAttachment>?,
        state: KusUIChatMessageState
    ): List<KusUIChatMessage.SelfChatMessage> {
        return withContext(defaultDispatcher) {
            val messages = mutableListOf<KusUIChatMessage.SelfChatMessage>()

            message?.trim().takeIf { it.isNullOrBlank().not() }?.let {
                messages.add(
                    createSelfChatMessage(
                        state = state,
                        message = it,
                        attachment = null
                    )
                )
            }

            attachments?.forEach {
                messages.add(
                    createSelfChatMessage(
                        state = state,
                        message = null,
                        attachment = it
                    )
                )
            }

            messages
        }
    }

    /**
     * Returns a quick reply only when the list is not empty, the conversation is unknown or still
     * open and not merged, and the last item is a split message with a template. Each supported
     * template type maps to its own KusQuickReply shape; any other template gives null.
     */
    suspend fun extractQuickReply(
        chatResponse: List<Any>
    ): KusQuickReply? = withContext(defaultDispatcher) {
        val conversationData = conversation.value?.dataOrNull
        if (chatResponse.isNotEmpty() && (conversationData == null || conversationData.isConversationClosed().not())
            && (conversationData?.mergedTo == null)
        ) {
            (chatResponse.last() as? KusSplitChatMessage)?.let { chatMessage ->
                val kusMessageTemplate = chatMessage.template
                if (kusMessageTemplate != null) {
                    when (kusMessageTemplate) {
                        is KusQuickReplyMessageTemplate -> {
                            KusQuickReply(
                                type = KusMessageTemplateType.QUICK_REPLY,
                                actions = kusMessageTemplate.actions
                            )
                        }
                        is KusKbDeflectMessageTemplate -> {
                            KusQuickReply(
                                type = KusMessageTemplateType.DEFLECTION,
                                actions = kusMessageTemplate.actions,
                                articles = kusMessageTemplate.articles
                            )
                        }
                        is KusMLLMessageTemplate -> {
                            KusQuickReply(
                                type = KusMessageTemplateType.MLL,
                                children = kusMessageTemplate.actions.tree.children
                            )
                        }
                        is KusListMessageTemplate -> {
                            KusQuickReply(
                                type = KusMessageTemplateType.LIST,
                                listActions = kusMessageTemplate.actions
                            )
                        }
                        else -> null
                    }
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Returns a new list of the current local messages minus those whose ids appear in
     * tempMessages; the LiveData is not changed here.
     */
    suspend fun filterLocalMessages(tempMessages: List<KusUIChatMessage.SelfChatMessage>): MutableList<KusUIChatMessage.SelfChatMessage> {
        return withContext(defaultDispatcher) {
            (_chatUiData.value?.localMessages?.toMutableList() ?: arrayListOf()).filter { localMessage ->
                tempMessages.none { tempMessage ->
                    tempMessage.id == localMessage.id
                }
            }.toMutableList()
        }
    }

    /**
     * A null or blank argument falls back to the current id; nothing is fetched when both are
     * blank.
     */
    fun fetchChatMessages(conversationId: String? = null) {
        viewModelScope.launch {
            val tempConvId = if (conversationId.isNullOrBlank()) {
                _conversationId.value
            } else {
                conversationId
            }
            tempConvId?.let {
                if (it.isNotBlank()) {
                    chatMessageRepository.fetchChatMessages(tempConvId)
                }
            }
        }
    }

    /**
     * Only a successfully loaded conversation is marked; the channel name comes from the first
     * channel of conversation type, or null when there is none.
     */
    fun markRead(fragmentDestroyedOrPaused: Boolean = false) {
        val conversationResult = conversation.value
        if (conversationResult is KusResult.Success) {
            // Not tied to the view model scope so it still runs while the screen is destroyed
            GlobalScope.launch {
                val lastChannel = conversationResult.dataOrNull
                    ?.channelInfo?.data?.channels?.firstOrNull { it.type == KusChannelType.CONVERSATION.value }
                chatMessageRepository.markNewMessagesRead(
                    conversationId = conversationResult.data.id,
                    conversationChannelName = lastChannel?.name,
                    viewWasHidden = fragmentDestroyedOrPaused
                )
            }
        }
    }

    /**
     * Attaches deflection data built from the given articles to the follow-up message.
     */
    fun kbDeflectFollowupClicked(action: KusMessageAction, articles: MutableList<KusKbArticle>?) {
        viewModelScope.launch {
            val kbDeflectionData = kbRepository.getKbLastDeflectionData(articles)
            postMessageWithAttachments(
                message = action.displayText,
                targetAnalytics = action,
                kbDeflectData = kbDeflectionData
            )
        }
    }

    /**
     * Displays "title - details", or just the title when details are blank. Example: title "Order
     * 12" and details "Shipped" give "Order 12 - Shipped"; the action value is sent unchanged.
     */
    fun kObjectSelected(action: KusKObjectAction) {
        val displayValue =
            "${action.titleText}${if (action.detailsText.isNullOrBlank()) "" else " - ${action.detailsText}"}"
        val messageAction = KusMessageAction(
            displayText = displayValue,
            value = action.value
        )
        postMessageWithAttachments(
            message = displayValue,
            targetAnalytics = messageAction
        )
    }

    /**
     * Shows the option's display name and sends its full path as the value.
     */
    fun mllOptionSelected(mllSelection: KusMllSelection) {
        val action = KusMessageAction(
            displayText = mllSelection.displayName,
            value = mllSelection.fullPath
        )
        postMessageWithAttachments(
            message = mllSelection.displayName,
            targetAnalytics = action
        )
    }

    /**
     * Surfaced to the screen as a one-shot event.
     */
    fun requestPermission(permission: KusRequestPermission) {
        _requestPermissionEvent.value = KusEvent(permission)
    }

    /**
     * Reloads the given or current conversation and its messages; when the reloaded conversation
     * is closed, all pending local messages are discarded.
     */
    fun retryFetchConversation(conversationId: String? = null) {
        viewModelScope.launch {
            val conversationResult = conversationId ?: conversation.value?.dataOrNull?.id
            if (conversationResult.isNullOrBlank()) {
                // No-op
            } else {
                val result = chatMessageRepository.fetchCurrentConversation(
                    conversationId = conversationResult
                )
                chatMessageRepository.fetchChatMessages(conversationResult)
                if (result.dataOrNull?.isConversationClosed() == true) {
                    chatUiData.value?.localMessages?.let { deleteLocalMessages(it) }
                }
            }
        }
    }

    /**
     * Removes the failed copy first, then reposts it; a message without text is reposted with an
     * empty string, and any new failure gets a new id.
     */
    fun retryMessage(tempChatMessage: KusUIChatMessage.SelfChatMessage) {
        viewModelScope.launch {
            deleteLocalMessages(listOf(tempChatMessage))
            val attachments =
                tempChatMessage.attachment?.let { listOf(it) }
            val message = tempChatMessage.message ?: run { "" }
            postMessageWithAttachments(
                message = message,
                attachments = attachments
            )
        }
    }

    /**
     * Attachments are cleared before posting; the input text is left as is here.
     */
    fun sendClicked() {
        KusLog.kusLogDebug("Send Clicked")
        val chatAttachments = _inputAttachments.value?.map { it.asChatAttachment() }
        _inputAttachments.value = arrayListOf()
        postMessageWithAttachments(
            message = inputText.value ?: "",
            attachments = chatAttachments
        )
    }

    fun startIntent(kusStartIntent: KusStartIntent) {
        _startIntentEvent.value = KusEvent(kusStartIntent)
    }

    /**
     * The display text is sent as the message and the whole action as analytics data.
     */
    fun sendQuickReply(action: KusMessageAction) {
        postMessageWithAttachments(
            message = action.displayText,
            targetAnalytics = action
        )
    }

    /**
     * Blank text ends typing at once; any other text feeds the throttled typing-started logic.
     */
    fun textChanged(s: String?) {
        inputText.value = s
        if (s.isNullOrBlank()) {
            stopTyping()
        } else {
            startTyping()
        }
    }

    /**
     * Replaces entries with the same ids, appends the rest, and writes the list back on the main
     * thread.
     */
    internal suspend fun upsertLocalMessages(messageToUpsert: List<KusUIChatMessage.SelfChatMessage>) {
        withContext(defaultDispatcher) {
            // Remove all the temp messages that are being posted again
            val messages = filterLocalMessages(messageToUpsert)
            // add all the new messages
            messages.addAll(messageToUpsert)
            // save back to livedata
            withContext(Dispatchers.Main.immediate) {
                _chatUiData.value = _chatUiData.value?.copy(localMessages = messages) ?: run {
                    ChatUiData(localMessages = messages)
                }
            }
        }
    }

    /**
     * Writes back the local messages without the given ones.
     */
    suspend fun deleteLocalMessages(messageToDelete: List<KusUIChatMessage.SelfChatMessage>) {
        withContext(defaultDispatcher) {
            // Remove the given temp messages
            val messages = filterLocalMessages(messageToDelete)
            // save back to livedata
            withContext(Dispatchers.Main.immediate) {
                _chatUiData.value = _chatUiData.value?.copy(localMessages = messages) ?: run {
                    ChatUiData(localMessages = messages)
                }
            }
        }
    }

    /**
     * Clears any shown quick reply first. Local copies are prepared as FAILED up front but stored
     * only when sending fails; successful messages arrive through the repository stream. With a
     * loaded conversation the message is sent into it; without one, text starts a new conversation
     * while creatingConversation disables send. With no conversation and no text, nothing is sent.
     */
    private fun postMessageWithAttachments(
        message: String?,
        attachments: List<KusChatAttachment>? = null,
        kbDeflectData: KusKbLastDeflectionData? = null,
        targetAnalytics: KusMessageAction? = null
    ) {
        viewModelScope.launch {
            if (_chatUiData.value?.quickReply != null) {
                _chatUiData.value = _chatUiData.value?.copy(
                    quickReply = null
                )
            }
            val tempMessages =
                convertToLocalMessages(message, attachments, KusUIChatMessageState.FAILED)
            val conversationResult = conversation.value
            if (conversationResult is KusResult.Success) {
                val conversationId = conversationResult.data
                val fileAttachments =
                    attachments?.mapNotNull { it.asNetworkModel() }
                val chatResponse = chatMessageRepository.sendMessageWithAttachment(
                    message = message,
                    messageAction = targetAnalytics,
                    attachments = fileAttachments.orEmpty(),
                    conversationId = conversationId.id,
                    lastDeflectionData = kbDeflectData
                )
                if (chatResponse is KusResult.Error) {
                    // A closed conversation triggers a reload, which also discards pending local
                    // messages; other errors keep the failed copies for retry.
                    if (chatResponse.exception is KusConversationClosedException) {
                        retryFetchConversation()
                    } else {
                        upsertLocalMessages(tempMessages)
                    }
                }
            } else if (message != null) {
                val initialData = attachments?.mapNotNull { it.asNetworkModel() }
                creatingConversation.value = true
                val response = chatMessageRepository.createConversation(
                    messages = listOf(message),
                    messageAction = targetAnalytics,
                    attachments = initialData.orEmpty(),
                    lastDeflectionData = kbDeflectData
                )
                if (response is KusResult.Success) {
                    creatingConversation.value = false
                    // The callback is keyed by the starting id, so it is found even after the
                    // conversation id changes.
                    Dranebex.openNewConversationMap[safeArgsConversationId]?.invoke(
                        KusResult.Success(data = response.data.first)
                    )
                    // Switching the id restarts the conversation, messages and typing-indicator
                    // chain.
                    _conversationId.postValue(response.data.first.id)
                } else if (response is KusResult.Error) {
                    // The flag is reset on failure too, so the send button follows the input
                    // again.
                    creatingConversation.value = false
                    upsertLocalMessages(tempMessages)
                    Dranebex.openNewConversationMap[safeArgsConversationId]?.invoke(
                        KusResult.Error(response.exception)
                    )
                }
            }
        }
    }

    /**
     * Records the visited article for later deflection data.
     */
    fun visitKbArticle(data: KusKbArticle) {
        kbRepository.addKbDeflectArticle(data)
    }

    /**
     * A successful result shows the follow-up feedback when a conversation exists, the rating has
     * an id and a follow-up question; otherwise it shows the confirmation. Any other result shows
     * the offline toast.
     */
    fun submitSatisfactionRating(rating: Int, satisfaction: KusUIChatSatisfaction) {
        viewModelScope.launch {
            chatMessageRepository.submitSatisfactionRating(
                satisfaction.id,
                rating,
                _conversationId.value ?: ""
            ).let {
                if (it is KusResult.Success) {
                    val uiSatisfaction = (it.data as KusSatisfaction).asUIModel(getUser(null))
                    if (conversation.value != null &&
                        uiSatisfaction.id.isNotEmpty() &&
                        uiSatisfaction.hasFollowupQuestion
                    ) {
                        _showSatisfactionFeedback.postValue(KusEvent(uiSatisfaction))
                    } else {
                        _showSatisfactionConfirmation.postValue(KusEvent(uiSatisfaction))
                    }
                } else {
                    _showOfflineErrorToast.postValue(KusEvent(R.string.kus_offline_try_again))
                }
            }
        }
    }
}
