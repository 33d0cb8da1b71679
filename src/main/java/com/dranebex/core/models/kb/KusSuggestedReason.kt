package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

/**
 * A suggested reason, with the text to display and its value.
 */
@JsonClass(generateAdapter= true)
data class KusSuggestedReason(
  val displayText: String?,
  val value: String?
)
