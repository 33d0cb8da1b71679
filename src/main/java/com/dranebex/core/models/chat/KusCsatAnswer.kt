/*
 * Holds an id, a prompt, and an optional text answer and selection list, built from JSON or sent
 * between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class KusCsatAnswer(
    val id: String,
    val prompt: String,
    val answer: String? = null,
    val selections: List<String>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(prompt)
            writeString(answer)
            // A null list is written as a marker that createStringArrayList reads back as null, so
            // selections stays null after the round trip.
            writeStringList(selections)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<KusCsatAnswer> {
        /**
         * Reads happen in write order; id and prompt are asserted non-null because they are never
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel) = KusCsatAnswer(parcel.readString()!!,
            parcel.readString()!!, parcel.readString(), parcel.createStringArrayList())
        override fun newArray(size: Int) = arrayOfNulls<KusCsatAnswer>(size)
    }
}
