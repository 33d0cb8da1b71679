package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

/**
 * Internal only, the body of an attachment post request.
 */
@JsonClass(generateAdapter = true)
internal data class KusChatAttachmentNetworkPostBody(
    val name: String,
    val contentLength: Int,
    val contentType: String
)
