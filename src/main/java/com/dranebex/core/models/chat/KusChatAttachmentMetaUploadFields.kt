package com.dranebex.core.models.chat

import json.JsonClass

/**
 * Internal only, these objects are decoded from JSON by moshi.
 */
@JsonClass(generateAdapter = true)
internal data class KusChatAttachmentMetaUploadFields(
    val url: String,
    val fields: Map<String, String>
)
