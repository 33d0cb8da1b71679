/*
 * Chat user record whose isAvatarBlank is true when avatarUrl is null or blank or contains
 * "d=blank".
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusUser(
    var id: String? = null,
    var rawJson: Any? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null
) {
    val isAvatarBlank: Boolean get() = avatarUrl.isNullOrBlank() || avatarUrl.contains("d=blank")

}
