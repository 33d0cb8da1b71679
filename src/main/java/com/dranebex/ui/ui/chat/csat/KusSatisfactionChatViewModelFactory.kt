/*
 * Creates KusCsatChatViewModel from the stored csat and chat provider whatever modelClass is asked
 * for, so callers must request that class, as the response sheet does.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.providers.KusChatProvider

internal class KusSatisfactionChatViewModelFactory(
    private val csat: KusSatisfaction,
    private val chatProvider: KusChatProvider
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusCsatChatViewModel(
            csat,
            chatProvider
        ) as T
    }
}
