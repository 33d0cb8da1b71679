package com.dranebex.core.models.chat

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Keep stops shrinking from renaming it, since the adapter finds its constructor by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class KusCsatForm(
    var id: String? = null,
    var rawJson: @RawValue Any? = null,
    val name: String,
    val enabled: Boolean,
    val scale: KusCsatScale,
    val introduction: String,
    val ratingPrompt: String,
    val questions: List<KusCsatQuestionTemplate>?
) : Parcelable
