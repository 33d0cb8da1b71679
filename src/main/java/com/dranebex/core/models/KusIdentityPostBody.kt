/*
 * Request body carrying one required external token string for JSON.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusIdentityPostBody(
    val externalToken: String
)
