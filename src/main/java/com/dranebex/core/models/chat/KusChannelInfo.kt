package com.dranebex.core.models.chat

import nm.h_2

/**
 * Moshi builds this type's adapter; the only JSON key is "data", and it must be present.
 */
@h_2(generateAdapter = true)
data class KusChannelInfo(val data: KusChannelDetails)
