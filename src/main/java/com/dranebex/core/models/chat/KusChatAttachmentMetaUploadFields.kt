package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

/**
 * Internal only, these objects are decoded from JSON by moshi.
 */
@JsonClass(generateAdapter = true)
data class KusChatAttachmentMetaUploadFields(
    val url: String,
    val fields: Map<String, String>
)
