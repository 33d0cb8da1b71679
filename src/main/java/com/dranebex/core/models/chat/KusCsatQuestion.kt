package com.dranebex.core.models.chat

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Every field is required, so parsing fails unless all three are present.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class KusCsatQuestion(
    val id: String,
    val type: String,
    val prompt: String
) : Parcelable
