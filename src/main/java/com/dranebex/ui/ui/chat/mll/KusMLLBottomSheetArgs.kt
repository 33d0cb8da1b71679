/*
 * Moves the single required KusMLLChild argument of the bottom sheet into and out of a Bundle,
 * under the key "mll_child" that both methods must share.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranebex.core.models.chat.KusMLLChild
import java.io.Serializable

internal data class KusMLLBottomSheetArgs(
    val mllChild: KusMLLChild
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is picked at runtime from the class of KusMLLChild; a type that is neither
        // Parcelable nor Serializable fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putParcelable("mll_child", this.mllChild as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putSerializable("mll_child", this.mllChild as Serializable)
        } else {
            throw UnsupportedOperationException(KusMLLChild::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusMLLBottomSheetArgs {
            // Setting the class loader lets the bundle unpack the app's own KusMLLChild class.
            bundle.classLoader = KusMLLBottomSheetArgs::class.java.classLoader
            val __mllChild : KusMLLChild?
            if (bundle.containsKey("mll_child")) {
                if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java) ||
                        Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
                    __mllChild = bundle.get("mll_child") as KusMLLChild?
                } else {
                    throw UnsupportedOperationException(KusMLLChild::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both end in IllegalArgumentException, so the
                // returned args always hold a child.
                if (__mllChild == null) {
                    throw IllegalArgumentException("Argument \"mll_child\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mll_child\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return KusMLLBottomSheetArgs(__mllChild)
        }
    }
}
