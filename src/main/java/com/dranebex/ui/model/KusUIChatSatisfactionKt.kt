/*
 * Builds the UI satisfaction record from a survey, reading form and response through safe calls so
 * that either may be absent.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusUser

/**
 * A null form or response yields null fields; hasFollowupQuestion is true only when the form lists
 * at least one question, so a null form gives false.
 */
fun KusSatisfaction.asUIModel(user: KusUser?) =
    KusUIChatSatisfaction(
        id = id,
        introduction = form?.introduction,
        ratingPrompt = form?.ratingPrompt,
        scale = form?.scale,
        status = response?.status,
        rating = response?.rating,
        hasFollowupQuestion = !form?.questions.isNullOrEmpty(),
        user = user,
        createdAt = response?.scheduledFor,
        timetoken = timetoken,
        originalCsat = this

    )
