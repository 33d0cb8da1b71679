/*
 * Sealed parent for question templates, fixing displayType and requiring an id.
 */
package com.dranebex.core.models.chat

import android.os.Parcelable

sealed class KusCsatQuestionTemplate(
    val displayType: String
) : Parcelable {
    abstract val id: String
}
