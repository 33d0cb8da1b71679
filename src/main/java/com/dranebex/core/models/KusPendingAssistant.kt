/*
 * Holds an assistant reference, its start dialog and a proactive flag, all optional.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusPendingAssistant(
        val assistant: String?,
        val startDialog: String?,
        val isProactive: Boolean?
)
