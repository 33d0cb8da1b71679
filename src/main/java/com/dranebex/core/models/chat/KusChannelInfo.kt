/*
 * Wraps channel details under one required data key for Moshi.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusChannelInfo(val data: KusChannelDetails)
