package com.dranebex.core.models.chat

import json.JsonClass

@JsonClass(generateAdapter = false)
internal enum class KusSocialType {
    twitter,

    facebook,

    instagram,

    linkedin
}
