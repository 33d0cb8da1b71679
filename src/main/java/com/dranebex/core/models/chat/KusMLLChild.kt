/*
 * Models one node of a recursive tree with an id, a display name and an optional list of child
 * nodes, which can be read and written both as Moshi JSON and as an Android Parcel. writeToParcel
 * writes id, displayName, a presence flag and, when children exist, their count followed by each
 * child in turn. Creator.createFromParcel reads these values back in exactly that order, so the
 * two methods must be changed together.
 */
package com.dranebex.core.models.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Entry of an MLL tree.
 * [KusMLLChild] entries are recursive, meaning they can have many layers of children.
 */
@JsonClass(generateAdapter = true)
@Keep
data class KusMLLChild(
    val id: String = "",
    val displayName: String = "",
    val children: List<KusMLLChild>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KusMLLChild> = Creator()
    }

    class Creator : Parcelable.Creator<KusMLLChild> {
        override fun createFromParcel(parcel: Parcel): KusMLLChild {
            return KusMLLChild(
                id = parcel.readString()!!,
                displayName = parcel.readString()!!,
                children = if (parcel.readInt() != 0) {
                    // Children are written as a count followed by each child
                    var count = parcel.readInt()
                    val list = ArrayList<KusMLLChild>(count)
                    // Reads exactly count children by recursing through CREATOR; a count of 0
                    // yields an empty list, which stays distinct from the null that a 0 flag
                    // produces.
                    while (count != 0) {
                        list.add(CREATOR.createFromParcel(parcel))
                        count--
                    }
                    list
                } else null
            )
        }

        override fun newArray(size: Int): Array<KusMLLChild?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.let {
            it.writeString(id)
            it.writeString(displayName)
            if (children != null) {
                it.writeInt(1)
                it.writeInt(children.size)
                for (child in children) {
                    // Each child writes its whole subtree inline, which matches the nested reads
                    // in createFromParcel.
                    child.writeToParcel(it, 0)
                }
            } else {
                it.writeInt(0)
            }
        }
    }
}
