/*
 * Flattens a satisfaction survey into one immutable UI record, copying the displayed fields and
 * keeping the source object in originalCsat.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusCsatScale
import com.dranebex.core.models.chat.KusCsatStatus
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusUser

/**
 * timetoken falls back to 0 when the caller omits it.
 */
data class KusUIChatSatisfaction(
    val id: String,
    val introduction: String?,
    val ratingPrompt: String?,
    val scale: KusCsatScale?,
    val status: KusCsatStatus?,
    val rating: Int?,
    val hasFollowupQuestion: Boolean,
    val user: KusUser?,
    val createdAt: Long?,
    val timetoken: Long = 0,
    val originalCsat: KusSatisfaction
)
