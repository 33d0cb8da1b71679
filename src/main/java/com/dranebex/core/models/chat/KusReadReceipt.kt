/*
 * Read-receipt model whose eventType defaults to READ, serialized by a generated Moshi adapter.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

const val READ = "read"

@JsonClass(generateAdapter = true)
data class KusReadReceipt(
    val eventType: String = READ
)
