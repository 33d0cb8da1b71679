/*
 * Holds a selected path and its display name, both defaulting to empty, and implements Parcelable
 * by hand. writeToParcel and createFromParcel must keep the same order, fullPath first and then
 * displayName, or the two values swap when read back.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true) @Keep data class KusMllSelection
constructor(
    val fullPath: String = "",
    val displayName: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullPath)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KusMllSelection> = object : Parcelable.Creator<KusMllSelection> {
            // The !! would throw on a null string, but both fields are non-null Strings, so
            // writeToParcel never writes null for them.
            override fun createFromParcel(parcel: Parcel) = KusMllSelection(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<KusMllSelection?> = arrayOfNulls(size)
        }
    }
}
