/*
 * Holds attachment metadata. JSON may omit id and rawJson, which have defaults, and link is
 * transient, so it is never serialized.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusDate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusChatAttachment(
    var id: String = "",
    var rawJson: String? = null,
    var name: String,
    @KusDate val createdAt: Long,
    @KusDate val updatedAt: Long,
    val contentType: String,
    val contentLength: Long,
    @Transient var link: String? = ""
)
