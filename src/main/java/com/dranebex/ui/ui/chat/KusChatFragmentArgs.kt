/*
 * Carries the chat screen's two optional string arguments into and out of a Bundle. toBundle and
 * fromBundle must use the same keys, "conversationId" and "defaultMessage". When a key is missing,
 * the value falls back to the constructor default.
 */
package com.dranebex.ui.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class KusChatFragmentArgs(
    val conversationId: String? = "1",
    val defaultMessage: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putString("defaultMessage", this.defaultMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusChatFragmentArgs {
            bundle.classLoader = KusChatFragmentArgs::class.java.classLoader
            val conversationId: String?
            if (bundle.containsKey("conversationId")) {
                conversationId = bundle.getString("conversationId")
            } else {
                conversationId = "1"
            }

            val defaultMessage: String?
            if (bundle.containsKey("defaultMessage")) {
                defaultMessage = bundle.getString("defaultMessage")
            } else {
                defaultMessage = null
            }

            return KusChatFragmentArgs(conversationId, defaultMessage)
        }
    }
}
