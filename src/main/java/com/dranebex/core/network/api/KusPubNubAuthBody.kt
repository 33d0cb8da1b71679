/*
 * Request and response body for PubNub auth, defaulting to true.
 */
package com.dranebex.core.network.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusPubNubAuthBody(
    val authOrgKeysets: Boolean = true
)
