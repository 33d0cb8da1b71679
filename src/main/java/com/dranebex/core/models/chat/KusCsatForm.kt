/*
 * Holds a form record with a name, an enabled flag, a scale, intro and rating texts, and an
 * optional list of question templates. Moshi builds it from JSON through a generated adapter, and
 * hand-written Parcel code copies it between Android components. writeToParcel and CREATOR must
 * keep the same field order, because a Parcel stores values by position rather than by key.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Keep
@JsonClass(generateAdapter = true)
data class KusCsatForm(
    var id: String? = null,
    var rawJson: @RawValue Any? = null,
    val name: String,
    val enabled: Boolean,
    val scale: KusCsatScale,
    val introduction: String,
    val ratingPrompt: String,
    val questions: List<KusCsatQuestionTemplate>?
) : Parcelable {
    /**
     * Fields go out in constructor order, and createFromParcel reads them back in that same order.
     * Reordering either side shifts every later field. enabled is stored as 1 or 0, and any
     * nonzero int reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(rawJson)
        parcel.writeString(name)
        parcel.writeInt(if (enabled) 1 else 0)
        // scale writes its fields straight into this parcel with no class-name header, so the
        // reader must call KusCsatScale.CREATOR directly rather than readParcelable.
        scale.writeToParcel(parcel, flags)
        parcel.writeString(introduction)
        parcel.writeString(ratingPrompt)
        // writeList tags each element through writeValue, and readArrayList needs the template
        // class loader to rebuild those elements.
        parcel.writeList(questions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KusCsatForm> = object : Parcelable.Creator<KusCsatForm> {
            // readArrayList returns an untyped ArrayList, so the final cast to
            // List<KusCsatQuestionTemplate> is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = KusCsatForm(
                parcel.readString(),
                parcel.readValue(Any::class.java.classLoader),
                parcel.readString()!!,
                parcel.readInt() != 0,
                KusCsatScale.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readArrayList(KusCsatQuestionTemplate::class.java.classLoader) as List<KusCsatQuestionTemplate>?
            )

            override fun newArray(size: Int): Array<KusCsatForm?> = arrayOfNulls(size)
        }
    }
}
