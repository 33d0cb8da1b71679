/*
 * A survey question with a fixed list of string choices, which a generated Moshi adapter turns
 * into and out of JSON and which can be passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must stay in step, in the order id, prompt, isRequired as an
 * int, the nullable type, then the choice list.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class KusCsatRadioTemplate(
    override val id: String,
    val prompt: String,
    val isRequired: Boolean,
    val type: String?,
    val enumeration: List<String>,
) : KusCsatQuestionTemplate(displayType = KusCsatQuestionTemplateType.RADIO.value) {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<KusCsatRadioTemplate> = object : Parcelable.Creator<KusCsatRadioTemplate> {
            override fun createFromParcel(parcel: Parcel): KusCsatRadioTemplate {
                // The `!!` reads throw a NullPointerException if a null was written for id, prompt
                // or enumeration, so all three must be non-null when written.
                return KusCsatRadioTemplate(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<KusCsatRadioTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(prompt)
        // isRequired is stored as an int flag, 1 for true and 0 for false, because the reader
        // decodes it with readInt.
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(type)
        parcel.writeStringList(enumeration)
    }

    override fun toString(): String {
        return "KusCsatRadioTemplate(id=$id, prompt=$prompt, isRequired=$isRequired, type=$type, enumeration=$enumeration)"
    }
}
