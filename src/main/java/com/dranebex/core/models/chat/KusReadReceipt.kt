package com.dranebex.core.models.chat

import json.JsonModel

const val READ = "read"

/**
 * An absent "eventType" key yields READ through the constructor default.
 */
@JsonModel(generateAdapter = true)
data class KusReadReceipt(
    val eventType: String = READ
)
