package com.dranebex.core.models.chat

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to "", so either may be missing from JSON; the class also passes between
 * Android components as a Parcelable.
 */
@JsonClass(generateAdapter = true) @Keep @Parcelize data class KusMllSelection
constructor(
    val fullPath: String = "",
    val displayName: String = ""
): Parcelable
