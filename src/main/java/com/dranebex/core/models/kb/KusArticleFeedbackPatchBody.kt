/*
 * Pairs nullable written feedback with a nullable, mutable list of nullable reason strings.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusArticleFeedbackPatchBody(
    val writtenFeedback: String?,
    val suggestedReasons: MutableList<String?>?
)
