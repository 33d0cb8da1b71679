/*
 * Describes a checkbox question with an id, a prompt, a required flag, an optional type string and
 * a list of choice strings. It passes the CHECKBOX value to the KusCsatQuestionTemplate superclass
 * and can be read from JSON or sent as a Parcelable.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep

data class KusCsatCheckboxTemplate(
  override val id: String,
  val prompt: String,
  val isRequired: Boolean,
  val type: String?,
  val enumeration: List<String>,
) : KusCsatQuestionTemplate(KusCsatQuestionTemplateType.CHECKBOX.value) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(prompt)
        // Parcel has no boolean writer used here, so the flag goes out as 1 or 0 and is read back
        // as "non-zero means true".
        parcel.writeInt(if(isRequired) 1 else 0)
        parcel.writeString(type)
        parcel.writeStringList(enumeration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the same order writeToParcel writes them; enumeration is asserted non-null
     * because a non-null list is always written.
     */
    companion object CREATOR : Parcelable.Creator<KusCsatCheckboxTemplate> {
        override fun createFromParcel(parcel: Parcel): KusCsatCheckboxTemplate {
            return KusCsatCheckboxTemplate(
                id = parcel.readString()!!,
                prompt = parcel.readString()!!,
                isRequired = parcel.readInt() != 0,
                type = parcel.readString(),
                enumeration = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<KusCsatCheckboxTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
