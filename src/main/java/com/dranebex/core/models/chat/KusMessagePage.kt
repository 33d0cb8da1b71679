/*
 * Holds one page of message data as a nullable list of untyped elements.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusMessagePage(
    val data: List<Any>?
)
