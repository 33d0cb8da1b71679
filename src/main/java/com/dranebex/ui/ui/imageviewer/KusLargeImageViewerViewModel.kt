/*
 * Turns a conversation's chat messages into a list of images for a pager and tracks which page is
 * shown. Messages observed from the repository feed messageList. Each emission is converted on
 * defaultDispatcher into imageList. currentPosition starts at the index of currentImageUrl,
 * headerText formats that position against the image count, and onPageSelected moves it.
 */
package com.dranebex.ui.ui.imageviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dranebex.core.models.KusResult
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.repository.KusUiChatMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KusLargeImageViewerViewModel(
    _conversationId: String,
    private val currentImageUrl: String,
    chatMessageRepository: KusUiChatMessageRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    private val messageList: LiveData<KusResult<List<Any>>> = liveData {
        emitSource(chatMessageRepository.observeChatMessages(_conversationId))
    }

    val imageList: LiveData<List<KusLargeImage>> = messageList.switchMap {
        liveData { emit(convertToImages(it)) }
    }

    val currentPosition = MediatorLiveData<Int>().apply {
        addSource(imageList) {
            // This runs again on every imageList emission, so a new message list resets the
            // position to the opened URL. For example, if that image is third in the list the
            // position is 2, and if no URL matches it is -1.
            value = imageList.value?.indexOfFirst { it.url == currentImageUrl } ?: 0
        }
    }

    /**
     * The position is zero-based, so position 2 with five images reads "3 / 5".
     */
    val headerText: LiveData<String> = currentPosition.map {
        "${currentPosition.value?.inc()} / ${imageList.value?.size}"
    }

    suspend fun convertToImages(result: KusResult<List<Any?>>?): List<KusLargeImage> = withContext(defaultDispatcher) {
        if (result is KusResult.Success) {
            (result.data)
                .filterIsInstance<KusSplitChatMessage>()
                // Only image attachments and image links are shown in the viewer
                .filter { it.type == KusUiChatMessageType.ATTACHMENT && it.attachment?.contentType?.startsWith("image") == true || it.type == KusUiChatMessageType.IMAGE_LINK }
                .map {
                    when (it.type) {
                        // Attachments take their URL from the attachment link and image links from
                        // the body; a missing value becomes an empty URL.
                        KusUiChatMessageType.ATTACHMENT -> KusLargeImage(url = it.attachment?.link.orEmpty())
                        else -> KusLargeImage(url = it.body.orEmpty())
                    }
                }
        } else {
            emptyList()
        }
    }

    fun onPageSelected(position: Int) {
        currentPosition.value = position
    }

}
