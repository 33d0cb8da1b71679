/*
 * Builds the image viewer's view model from the conversation id, the opened image URL and the
 * repository, which its constructor needs.
 */
package com.dranebex.ui.ui.imageviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.ui.repository.KusUiChatMessageRepository

internal class KusLargeImageViewerViewModelFactory(
    private val conversationId: String,
    private val currentImageUrl: String,
    private val chatMessageRepository: KusUiChatMessageRepository,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * This returns the viewer view model whatever modelClass is requested, and the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusLargeImageViewerViewModel(conversationId, currentImageUrl, chatMessageRepository) as T
}
