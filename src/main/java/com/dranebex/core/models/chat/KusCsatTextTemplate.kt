/*
 * Holds one open-ended CSAT question that Moshi builds from JSON and that can be passed between
 * Android components as a Parcelable.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents a text-based question (open-ended response)
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class KusCsatTextTemplate(
    override val id: String,
    val prompt: String,
    val isRequired: Boolean,
    val type: String?
) : KusCsatQuestionTemplate(KusCsatQuestionTemplateType.TEXT.value) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KusCsatTextTemplate> {
            override fun newArray(size: Int) = arrayOfNulls<KusCsatTextTemplate>(size)

            // Fields are read in the same order writeToParcel writes them. id and prompt throw if
            // the parcel holds null in their slots, while type may be null.
            override fun createFromParcel(parcel: Parcel) = KusCsatTextTemplate(
                id = parcel.readString()!!,
                prompt = parcel.readString()!!,
                isRequired = parcel.readInt() != 0,
                type = parcel.readString()
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(prompt)
        // The Boolean is stored as an int, 1 for true and 0 for false; any non-zero value reads
        // back as true.
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(type)
    }
}
