/*
 * Request body for marking items as read; read defaults to true, so a no-argument instance carries
 * read = true.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusReadNetworkPostBody(
    val read: Boolean = true
)
