/*
 * Settings for a rating scale: the labels for its high and low ends, a scale type and a count of
 * options, usable as JSON through a generated Moshi adapter and as a Parcelable. The parcel holds
 * labelHigh, labelLow, the type's enum name and then options, and createFromParcel must read them
 * in that same order.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class KusCsatScale(
    val labelHigh: String,
    val labelLow: String,
    val type: KusSatisfactionScaleType,
    val options: Int,
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<KusCsatScale> = object : Parcelable.Creator<KusCsatScale> {
            override fun createFromParcel(parcel: Parcel): KusCsatScale {
                // A null label throws at the `!!` reads, and enumValueOf throws
                // IllegalArgumentException if the stored name matches no KusSatisfactionScaleType
                // constant.
                return KusCsatScale(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    enumValueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<KusCsatScale?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelHigh)
        parcel.writeString(labelLow)
        // type is written by its enum name, so reading it back depends on that name still matching
        // a constant.
        parcel.writeString(type.name)
        parcel.writeInt(options)
    }

    override fun toString(): String {
        return "KusCsatScale(labelHigh=$labelHigh, labelLow=$labelLow, type=$type, options=$options)"
    }
}
