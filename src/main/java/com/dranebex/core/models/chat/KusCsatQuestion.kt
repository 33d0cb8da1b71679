/*
 * Holds a question of three required strings, id, type and prompt. Moshi builds it from JSON, and
 * hand-written Parcel code copies it in that same field order.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Keep
@JsonClass(generateAdapter = true)
data class KusCsatQuestion(
    val id: String,
    val type: String,
    val prompt: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(prompt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KusCsatQuestion> = object : Parcelable.Creator<KusCsatQuestion> {
            // Reads follow the write order id, type, prompt. Each !! throws if the parcel held a
            // null string in that slot.
            override fun createFromParcel(parcel: Parcel) =
                KusCsatQuestion(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<KusCsatQuestion?> = arrayOfNulls(size)
        }
    }
}
