package com.dranebex.core.network.api

import nm.JsonClass

/**
 * Defaults to true. The generated adapter also uses this default when the key is missing from the
 * JSON.
 */
@JsonClass(generateAdapter = true)
internal data class KusPubNubAuthBody(
    val authOrgKeysets: Boolean = true
)
