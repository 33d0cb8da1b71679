/*
 * Holds survey settings read and written by KusArticleSurveyJsonAdapter. Only the two lists are
 * required and non-null, and suggestedReasons may contain null items.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusArticleSurvey(

    val suggestedReasons: List<KusSuggestedReason?>,

    val enabled: Boolean?,

    val suggestedReasonsEnabled: Boolean?,

    val writtenFeedbackEnabled: Boolean?,

    val ratingTitle: String?,

    val ratingValues: List<KusRatingValue>,

    val suggestedReasonsTitle: String?,

    val writtenFeedbackTitle: String?,

    val submitButtonText: String?,

    val positiveConfirmationMessage: String?,

    val negativeConfirmationMessage: String?
)
