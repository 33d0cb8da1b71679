/*
 * Carries the response sheet's single required argument, csat, to and from a Bundle under the key
 * "csat". toBundle stores the argument as Parcelable if KusSatisfaction implements that interface,
 * otherwise as Serializable, and otherwise throws UnsupportedOperationException. fromBundle makes
 * the same type check and rejects a missing or null value.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.dranebex.core.models.chat.KusSatisfaction

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class KusCsatResponseBottomSheetArgs(val csat: KusSatisfaction) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
            __result.putParcelable("csat", this.csat as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
            __result.putSerializable("csat", this.csat as Serializable)
        } else {
            throw UnsupportedOperationException(KusSatisfaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusCsatResponseBottomSheetArgs {
            // Setting the class loader lets the bundle rebuild the stored KusSatisfaction from
            // this module's classes when it is read.
            bundle.classLoader = KusCsatResponseBottomSheetArgs::class.java.classLoader
            val __csat : KusSatisfaction?
            if (bundle.containsKey("csat")) {
                if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
                    // The stored value is cast to nullable KusSatisfaction, so a value of another
                    // type fails here with ClassCastException.
                    __csat = bundle.get("csat") as KusSatisfaction?
                } else {
                    throw UnsupportedOperationException(KusSatisfaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args always hold a non-null csat.
                if (__csat == null) {
                    throw IllegalArgumentException("Argument \"csat\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"csat\" is missing and does not have an android:defaultValue")
            }
            return KusCsatResponseBottomSheetArgs(__csat)
        }
    }
}
