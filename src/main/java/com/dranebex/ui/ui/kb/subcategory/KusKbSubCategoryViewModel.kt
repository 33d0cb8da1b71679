/*
 * Loads one knowledge-base category and turns the result into observable screen state. Each fetch
 * sets a loading result and then posts the provider's result into networkResult. The UI data, the
 * empty-state flag and the error flag all derive from that result. The error flag counts only
 * while the network is connected, and the reconnect event pairs it with the monitor's reconnect
 * decision. A fetch starts as soon as the view model is created.
 */
package com.dranebex.ui.ui.kb.subcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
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

class KusKbSubCategoryViewModel(
    private val categoryId: String,
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {

    private val networkResult = MutableLiveData<KusResult<KusKbCategory>>()

    private val _subCategoriesUiData = MediatorLiveData<SubCategoryUiData>()
    val subCategoriesUiData: LiveData<SubCategoryUiData> = _subCategoriesUiData

    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState().map { it is KusNetworkState.Connected }
    val noResult: LiveData<Boolean> = networkResult.map {
        // This is true only for a successful load whose sub-categories and articles are both null
        // or empty, so loading and error results give false.
        it is KusResult.Success && (it.data.subcategories.isNullOrEmpty() && it.data.articles.isNullOrEmpty())
    }
    /**
     * Combining with the connection state keeps the error view hidden while offline, where the
     * offline state is shown instead.
     */
    val networkError: LiveData<Boolean> = combine(networkResult, networkConnected) { result, connected ->
        connected && result is KusResult.Error
    }

    private val shouldReconnect: LiveData<Boolean> = networkConnected.map { networkMonitor.shouldReconnect(it) }
    val tryReconnect: LiveData<KusEvent<Boolean>> = combine(shouldReconnect, networkError) { shouldReconnect, networkError ->
        KusEvent(shouldReconnect && networkError)
    }

    // Branding is shown unless the chat settings explicitly turn it off
    val dranebexBranding: LiveData<Boolean> = liveData {
        emit(chatProvider.getChatSettings().dataOrNull?.showBrandingIdentifier ?: true)
    }

    init {
        // Only successes update the UI data, so the last loaded content stays in place during a
        // reload or after an error.
        _subCategoriesUiData.addSource(networkResult) {
            if (it is KusResult.Success) {
                _subCategoriesUiData.value = SubCategoryUiData(
                    title = it.data.title,
                    categoryDescription = it.data.description,
                    articles = it.data.articles,
                    subCategories = it.data.subcategories
                )
            }
        }
        fetchCategoryById()
    }

    fun fetchCategoryById() {
        // Loading is set synchronously so observers see it before the request runs. The
        // coroutine's result is posted with postValue, which may be called from any thread.
        networkResult.value = KusResult.Loading
        viewModelScope.launch {
            networkResult.postValue(kbProvider.fetchCategoryById(categoryId, Locale.getDefault()))
        }
    }
}
