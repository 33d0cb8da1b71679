/*
 * Request body for submitting a satisfaction survey, with optional answers, rating and submission
 * time, serialized by Moshi and passed between Android components as a Parcelable. Each nullable
 * field is parceled as an int presence flag followed by its value, and Creator reads them back in
 * the same order.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class KusSatisfactionNetworkPostBody(
    val answers: List<KusCsatAnswer>? = null,
    var rating: Int? = null,
    @KusOptionalDate
    val submittedAt: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For two answers, no rating and submittedAt 5, the parcel holds 1, 2, both answers, 0,
        // then 1 and 5L.
        if (answers != null) {
            parcel.writeInt(1)
            parcel.writeInt(answers.size)
            for (answer in answers) {
                answer.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (rating != null) {
            parcel.writeInt(1)
            // rating is a var, so Kotlin cannot smart-cast it after the null check.
            parcel.writeInt(rating!!)
        } else {
            parcel.writeInt(0)
        }

        if (submittedAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(submittedAt)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<KusSatisfactionNetworkPostBody> {
        override fun createFromParcel(parcel: Parcel): KusSatisfactionNetworkPostBody =
            KusSatisfactionNetworkPostBody(
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    // The lambda runs count times in order, so each call consumes the next answer
                    // written above.
                    List(count, {
                        KusCsatAnswer.CREATOR.createFromParcel(parcel)
                    })
                } else {
                    null
                },
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

        override fun newArray(size: Int): Array<KusSatisfactionNetworkPostBody?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KusSatisfactionNetworkPostBody> = Creator()
    }

    override fun describeContents(): Int = 0
}
