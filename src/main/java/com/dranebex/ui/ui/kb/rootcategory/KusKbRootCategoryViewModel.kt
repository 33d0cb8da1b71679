/*
 * Loads the knowledge base's root category and turns the one stored result into the screen's
 * observable states. fetchRootCategory sets Loading, then posts the provider's result; categories,
 * noResult and networkError all derive from that stored result, so a retry only needs to call
 * fetchRootCategory again. Connectivity from the network monitor feeds networkConnected, which
 * gates networkError and, with the monitor's reconnect flag, drives tryReconnect. Chat settings
 * are read at creation for branding and for chatSettings.
 */
package com.dranebex.ui.ui.kb.rootcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.ui.chat.KusNetworkState
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.launch
import java.util.Locale

/** The knowledge base's home: the root category's subcategories and articles. */
class KusKbRootCategoryViewModel(
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {
    /**
     * Holds the last fetch's Loading, Success or Error, and has no value until init calls
     * fetchRootCategory.
     */
    private val networkResult = MutableLiveData<KusResult<KusKbCategory>>()

    /**
     * Stays Loading until the coroutine in init finishes, and also when the provider returns null.
     */
    var chatSettings: KusResult<KusChatSetting?> = KusResult.Loading
        private set

    /** The subcategories first, then the articles. */
    val categories: LiveData<List<Any>?> = networkResult.map { result ->
        (result as? KusResult.Success)?.data?.let { it.subcategories.orEmpty() + it.articles.orEmpty() }
    }
    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState().map { it is KusNetworkState.Connected }
    /**
     * A success with both lists null or empty counts as no result; Loading and Error give false.
     */
    val noResult: LiveData<Boolean> = networkResult.map {
        it is KusResult.Success && it.data.subcategories.isNullOrEmpty() && it.data.articles.isNullOrEmpty()
    }
    /**
     * An error while offline is not flagged here, and nothing is emitted until both sources have a
     * value.
     */
    val networkError: LiveData<Boolean> = combine(networkResult, networkConnected) { result, connected ->
        connected && result is KusResult.Error
    }
    /**
     * Rechecked on each connectivity change: true only when connected after a loss the monitor
     * recorded.
     */
    private val shouldReconnect: LiveData<Boolean> = networkConnected.map { networkMonitor.shouldReconnect(it) }
    /**
     * Wrapped in an event so the screen reloads once; for example, reconnecting after a drop while
     * the last fetch had failed gives an event of true.
     */
    val tryReconnect: LiveData<KusEvent<Boolean>> = combine(shouldReconnect, networkError) { shouldReconnect, networkError ->
        KusEvent(shouldReconnect && networkError)
    }
    /**
     * A null or failed settings result gives true, so branding shows unless loaded settings turn
     * it off.
     */
    val dranebexBranding: LiveData<Boolean> = liveData {
        emit(chatProvider.getChatSettings()?.dataOrNull?.showBrandingIdentifier ?: true)
    }

    init {
        viewModelScope.launch { chatSettings = chatProvider.getChatSettings() ?: KusResult.Loading }
        fetchRootCategory()
    }

    fun fetchRootCategory() {
        // Set at once, before the request starts, so observers see Loading while it runs.
        networkResult.value = KusResult.Loading
        viewModelScope.launch {
            networkResult.postValue(kbProvider.fetchRootCategory(Locale.getDefault()))
        }
    }
}

/**
 * Returns the root-category view model whatever class is asked for, so the cast holds only for
 * that class.
 */
class KusKbViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    private val networkMonitor: KusNetworkMonitor
) : androidx.lifecycle.ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusKbRootCategoryViewModel(kbProvider, chatProvider, networkMonitor) as T
}
