/*
 * Satisfaction-survey record that Moshi serializes by id and rawJson only, leaving its @Transient
 * fields out of JSON, while Parcelable carries every field. writeToParcel and
 * Creator.createFromParcel must keep the same field order, with an int flag before each optional
 * nested object.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class KusSatisfaction(
    val id: String,
    var rawJson: Any? = null,
    @Transient
    var timetoken: Long = 0,
    @Transient
    val response: KusCsatResponse? = null,
    @Transient
    val form: KusCsatForm? = null,
    @Transient
    var conversationId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(rawJson)
        parcel.writeLong(timetoken)
        // The flag written here tells createFromParcel whether a KusCsatResponse follows: 1 means
        // the response comes next, 0 means nothing does.
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (form != null) {
            parcel.writeInt(1)
            form.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(conversationId)
    }

    class Creator : Parcelable.Creator<KusSatisfaction> {
        override fun createFromParcel(parcel: Parcel): KusSatisfaction =
            KusSatisfaction(
                parcel.readString()!!,
                parcel.readValue(Any::class.java.classLoader),
                parcel.readLong(),
                if (parcel.readInt() != 0) KusCsatResponse.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) KusCsatForm.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<KusSatisfaction?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KusSatisfaction> = Creator()
    }

    override fun describeContents(): Int = 0
}
