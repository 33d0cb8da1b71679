/*
 * Holds a social profile: a username and the network it belongs to.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusSocial(
    val username: String,
    val type: KusSocialType
)
