/*
 * Builds the MLL view model with the given child; create ignores modelClass, so the cast only
 * holds when KusMLLChatViewModel is requested.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.models.chat.KusMLLChild

internal class KusMLLChatViewModelFactory(
    private val mllChild: KusMLLChild
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusMLLChatViewModel(mllChild) as T
    }
}
