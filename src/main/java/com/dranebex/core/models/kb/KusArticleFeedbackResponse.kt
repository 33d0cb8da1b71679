/*
 * Holds a rating, optional reasons and written feedback, plus an id kept out of JSON.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class KusArticleFeedbackResponse(
  @Transient var id: String = "",
  val rating: KusRating,
  val suggestedReasons: List<String>?,
  val writtenFeedback: String?
)
