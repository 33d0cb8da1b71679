/*
 * Holds the state of a survey response: status, answers, rating and a scheduled time, each of them
 * optional. In the parcel form each field is written as a 0/1 presence flag followed by its value
 * when present. createFromParcel reads the flags and values in exactly that order, so the two
 * methods must change together. status and rating are var, so whoever holds the object can update
 * them in place.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonClass

/**
 * The constructor default for scheduledFor is 0, not null, but a parcel with no scheduledFor value
 * reads back as null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class KusCsatResponse(
    var status: KusCsatStatus? = null,
    val answers: List<KusCsatAnswer>? = null,
    var rating: Int? = null,
    @KusOptionalDate
    val scheduledFor: Long? = 0,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KusCsatResponse> = object : Parcelable.Creator<KusCsatResponse> {
            override fun createFromParcel(parcel: Parcel): KusCsatResponse {
                // The status enum is stored by its name, and enumValueOf throws
                // IllegalArgumentException if that name matches no KusCsatStatus constant.
                val status = if (parcel.readInt() != 0) enumValueOf<KusCsatStatus>(parcel.readString()!!) else null
                val answers = if (parcel.readInt() != 0) {
                    // The count comes before the elements, and each answer is rebuilt by
                    // KusCsatAnswer's creator, mirroring the per-answer writeToParcel call.
                    val size = parcel.readInt()
                    ArrayList<KusCsatAnswer>(size).also { list ->
                        repeat(size) {
                            list.add(KusCsatAnswer.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val rating = if (parcel.readInt() != 0) parcel.readInt() else null
                // A null scheduledFor comes back as null, so the constructor's default of 0 does
                // not apply on this path.
                val scheduledFor = if (parcel.readInt() != 0) parcel.readLong() else null
                return KusCsatResponse(status, answers, rating, scheduledFor)
            }

            override fun newArray(size: Int): Array<KusCsatResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a status writes 1 and then its name, while a null status writes only 0.
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        answers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { answer -> answer.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        // A rating of 4 writes the ints 1 and then 4, while a null rating writes only 0.
        rating?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        scheduledFor?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "KusCsatResponse(status=$status, answers=$answers, rating=$rating, scheduledFor=$scheduledFor)"
    }
}
