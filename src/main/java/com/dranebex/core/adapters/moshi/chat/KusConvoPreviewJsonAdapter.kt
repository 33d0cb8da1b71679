/*
 * Moshi converts @KusConvoPreview-qualified previews to and from plain JSON strings, wrapping each
 * incoming string in a TextPreview.
 */
package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.adapters.moshi.KusConvoPreview
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.TextPreview
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class KusConvoPreviewJsonAdapter {

    @KusConvoPreview
    @FromJson
    fun fromJson(preview: String): KusConversationPreview {
        return TextPreview(preview)
    }

    @ToJson
    fun toJson(@KusConvoPreview preview: KusConversationPreview): String {
        // Output is the preview's toString, whatever its class makes of it.
        return preview.toString()
    }
}
