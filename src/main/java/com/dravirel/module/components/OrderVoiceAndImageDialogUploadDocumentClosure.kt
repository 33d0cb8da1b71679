package com.dravirel.module.components

import com.dravirel.module.pojos.UploadDocumentResponse
import com.dravirel.module.utils.Utilities

/**
 * Implementation of upload document callback
 *
 * @property fileType Type of file ("audio" or any other for an image)
 *
 */
internal class OrderVoiceAndImageDialogUploadDocumentClosure(
    private val fileType: String,
    private val dialog: OrderVoiceAndImageDialog
) : (UploadDocumentResponse) -> Unit {
    /**
     * Invoke function for upload document callback
     *
     * @param response Upload response holding the image or audio url
     */
    override fun invoke(response: UploadDocumentResponse) {
        // The loading indicator is hidden first, so it is dismissed no matter which field the
        // result fills.
        Utilities.hideLoading()
        // Only the exact string "audio" counts as a voice note. Any other fileType stores the URL
        // as the image.
        if (fileType == "audio") {
            dialog.voiceNoteURL = response.documentURL


            dialog.onVoiceNoteUrlSet(dialog.voiceNoteURL)
        } else {
            dialog.imageURL = response.documentURL


            dialog.onImageUrlSet(dialog.imageURL)
        }
    }
}
