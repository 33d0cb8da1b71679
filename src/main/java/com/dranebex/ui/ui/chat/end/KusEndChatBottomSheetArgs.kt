/*
 * Carries the conversation ID to the end-chat sheet and reads it back out of a Bundle under the
 * key "conversationId". The ID has no default, so reading fails fast with IllegalArgumentException
 * if the key is missing or holds null.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class KusEndChatBottomSheetArgs(
    val conversationId: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("conversationId", this@KusEndChatBottomSheetArgs.conversationId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusEndChatBottomSheetArgs {
            bundle.setClassLoader(KusEndChatBottomSheetArgs::class.java.classLoader)
            val __conversationId: String
            // A missing key and a key holding null are rejected separately, each with its own
            // message.
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                    ?: throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            return KusEndChatBottomSheetArgs(__conversationId)
        }
    }
}
