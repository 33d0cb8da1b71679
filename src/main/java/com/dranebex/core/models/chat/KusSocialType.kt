/*
 * Social networks. With no @Json names, the lowercase constants are the exact JSON strings.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class KusSocialType {
    twitter,

    facebook,

    instagram,

    linkedin
}
