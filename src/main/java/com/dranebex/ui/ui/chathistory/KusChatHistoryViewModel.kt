/*
 * Backs the chat-history screen. Settings and availability load once at creation, conversations
 * are fetched through the repository, and each display state is derived by combining the observed
 * conversations with the settings, the network state or the active conversation ids. Because rows
 * and the empty view combine the conversations with the settings, they are computed again when
 * settings arrive after the list. The screen refreshes through fetchConversations, which drives
 * the swipe-refresh indicator, and requests opening a conversation through openChat, which ignores
 * the id it opened last.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.Dranebex
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.model.toUIConversation
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.ui.chat.KusNetworkState
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.launch

/** The customer's conversations, newest first, and whether a new one may be started. */
internal class KusChatHistoryViewModel(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {
    /**
     * Set once, in init; if the provider returns null, it is set to Loading instead.
     */
    private val _chatSettings = MutableLiveData<KusResult<KusChatSetting?>>()
    val chatSettings: LiveData<KusResult<KusChatSetting?>> = _chatSettings

    private val _chatAvailability = MutableLiveData<KusChatAvailability>()
    val chatAvailability: LiveData<KusChatAvailability> = _chatAvailability

    /**
     * Wrapped in KusEvent so that the screen can handle each open request once.
     */
    private val _openConversationWithId = MutableLiveData<KusEvent<String>>()
    val openConversationWithId: LiveData<KusEvent<String>> = _openConversationWithId
    /**
     * The id opened last; openChat skips a call with the same id, and since the view model
     * outlives a recreated screen, the same arguments do not open the conversation again.
     */
    private var openedConversationId: String? = null

    /**
     * True while a refresh runs and false after any fetch finishes, including a fetch that was not
     * a refresh.
     */
    private val _swipeRefreshValue = MutableLiveData<Boolean?>()
    val swipeRefreshValue: LiveData<Boolean?> = _swipeRefreshValue

    private val conversations = conversationRepository.observeConversations()

    /** Drawn again when the settings (the team's name, each row's title) arrive after the conversations. */
    val conversationList: LiveData<List<KusUIConversation>> = conversations.combine(_chatSettings) { result, settings ->
        result.dataOrNull.orEmpty().map { it.toUIConversation(it.users?.firstOrNull(), settings.dataOrNull?.teamName) }
    }

    /** Shown when the history is loaded and empty; second is the picture to show (the team's icon, also once the settings arrive). */
    val emptyChatHistory: LiveData<Pair<Boolean, String?>> = conversations.combine(_chatSettings) { result, settings ->
        (result is KusResult.Success && result.data.isEmpty()) to settings.dataOrNull?.teamIconUrl
    }

    /**
     * Only KusNetworkState.Connected counts as connected; every other state counts as offline.
     */
    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState().map { it is KusNetworkState.Connected }

    /**
     * True only when the device is connected and the last load ended in an error; while offline,
     * an error result does not set it.
     */
    val networkError: LiveData<Boolean> = conversations.combine(networkConnected) { result, connected ->
        connected && result is KusResult.Error
    }

    /**
     * networkMonitor.shouldReconnect decides from each connection change whether a reconnect is
     * due.
     */
    private val shouldReconnect: LiveData<Boolean> = networkConnected.map { networkMonitor.shouldReconnect(it) }
    /**
     * Asks for a reconnect only when the monitor says one is due and the last load failed while
     * connected; an event is also emitted when the combined value is false.
     */
    val tryReconnect: LiveData<KusEvent<Boolean>> = shouldReconnect.combine(networkError) { reconnect, error ->
        KusEvent(reconnect && error)
    }

    /**
     * Read once, at construction; when there are no options the button is not hidden.
     */
    private val hiddenByOptions = Dranebex.dranebexOptions?.shouldHideNewConversationButton ?: false

    /** Hidden by the options, or while single-session chat already has an open conversation. */
    val hideNewConversationButton: LiveData<Boolean> = chatProvider.observeActiveConversationIds().combine(_chatSettings) { active, settings ->
        hiddenByOptions || (settings.dataOrNull?.singleSessionChat == true && active.isNotEmpty())
    }
    /** The screen's own button (which the screen shows while the history loads without error) stays beside an empty history: the empty view shows no second one. */
    val hideNewConversationButtonInEmptyView: LiveData<Boolean> = MutableLiveData(true)

    val greetingText: LiveData<String?> = _chatSettings.map { it.dataOrNull?.greeting }
    /**
     * Reads the settings' current value instead of combining with them, so the text updates only
     * when availability changes; KUS_ONLINE gives the wait message, and any other availability
     * gives the off-hours message.
     */
    val waitingText: LiveData<String?> = _chatAvailability.map {
        val settings = _chatSettings.value?.dataOrNull
        if (it == KusChatAvailability.KUS_ONLINE) settings?.defaultWaitMessage else settings?.offHoursMessage
    }
    /**
     * Branding shows by default, including while the settings load or when they fail, until the
     * settings turn it off.
     */
    val dranebexBranding: LiveData<Boolean> = _chatSettings.map { it.dataOrNull?.showBrandingIdentifier ?: true }

    init {
        viewModelScope.launch {
            // Settings are set before availability, so waitingText finds them when availability
            // arrives.
            _chatSettings.value = chatProvider.getChatSettings() ?: KusResult.Loading
            // A failed availability call counts as KUS_DISABLED.
            _chatAvailability.value = chatProvider.isChatAvailable().dataOrNull ?: KusChatAvailability.KUS_DISABLED
        }
        // The first fetch counts as a refresh, so the indicator shows during the initial load.
        fetchConversations(true)
    }

    fun fetchConversations(isRefreshing: Boolean) {
        // Only a refresh shows the indicator, but every fetch clears it when it finishes.
        if (isRefreshing) _swipeRefreshValue.value = true
        viewModelScope.launch {
            conversationRepository.fetchConversations(isRefreshing)
            // Runs after the repository's fetch returns, on the view model's scope.
            _swipeRefreshValue.value = false
        }
    }

    /** Opens the conversation the screen was started for ("-1": none), once. */
    fun openChat(pushNotificationId: Int, conversationId: String) {
        if (conversationId == "-1" || conversationId == openedConversationId) return
        openedConversationId = conversationId
        _openConversationWithId.value = KusEvent(conversationId)
    }
}

/**
 * The factory ignores modelClass and always builds a KusChatHistoryViewModel, so the unchecked
 * cast holds only when that class is requested.
 */
internal class KusChatHistoryViewModelFactory(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusChatHistoryViewModel(chatProvider, conversationRepository, networkMonitor) as T
}
