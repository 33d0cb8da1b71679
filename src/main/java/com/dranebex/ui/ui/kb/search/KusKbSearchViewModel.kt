/*
 * Runs knowledge-base article searches and exposes the last result as screen states. search
 * cancels any running job before starting the next, so only the latest query's result reaches
 * networkResult. articles, noResult and networkError derive from that result, while
 * networkConnected and the monitor's reconnect flag drive tryReconnect. Only the first page of
 * PAGE_SIZE articles is requested.
 */
package com.dranebex.ui.ui.kb.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.ui.chat.KusNetworkState
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/** Searches the knowledge base's articles; a newer query cancels the one still running. */
class KusKbSearchViewModel(
    private val kbProvider: KusKbProvider,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {
    /**
     * Empty until the first search; no Loading is set, so the previous result stays visible while
     * a new query runs.
     */
    private val networkResult = MutableLiveData<KusResult<List<KusKbArticle>>>()
    private var searchJob: Job? = null

    val articles: LiveData<List<KusKbArticle>?> = networkResult.map { it.dataOrNull }
    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState().map { it is KusNetworkState.Connected }
    /**
     * Only a successful empty list means no result; an error gives false.
     */
    val noResult: LiveData<Boolean> = networkResult.map { it is KusResult.Success && it.data.isEmpty() }
    /**
     * Flags errors only while connected, and only once both sources have a value.
     */
    val networkError: LiveData<Boolean> = combine(networkResult, networkConnected) { result, connected ->
        connected && result is KusResult.Error
    }
    private val shouldReconnect: LiveData<Boolean> = networkConnected.map { networkMonitor.shouldReconnect(it) }
    val tryReconnect: LiveData<KusEvent<Boolean>> = combine(shouldReconnect, networkError) { shouldReconnect, networkError ->
        KusEvent(shouldReconnect && networkError)
    }

    fun search(query: String) {
        // Cancelling first keeps a slower earlier query from overwriting a newer query's result.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Asks for page 1 with PAGE_SIZE articles in the device's locale; value is set
            // directly because viewModelScope resumes on the main thread.
            networkResult.value = kbProvider.searchArticles(query, 1, PAGE_SIZE, Locale.getDefault())
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/**
 * Returns a search view model whatever class is asked for.
 */
class KusKbSearchViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = KusKbSearchViewModel(kbProvider, networkMonitor) as T
}
