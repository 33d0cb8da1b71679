/*
 * Holds the chat history screen's two navigation arguments and converts them to and from a Bundle.
 * fromBundle reads the same two string keys that toBundle writes. It checks each key in turn and
 * throws IllegalArgumentException when a rule is broken.
 */
package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The conversation id defaults to "-1" when it is not supplied. The default message has no
 * default, although it may be null.
 */
public data class KusChatHistoryFragmentArgs(
    public val openConversationWithId: String = "-1",
    public val openNewConversationWithDefaultMessage: String?
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("openConversationWithId", this.openConversationWithId)
        result.putString("openNewConversationWithDefaultMessage",
                this.openNewConversationWithDefaultMessage)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): com.dranebex.ui.ui.chathistory.KusChatHistoryFragmentArgs {
            bundle.setClassLoader(com.dranebex.ui.ui.chathistory.KusChatHistoryFragmentArgs::class.java.classLoader)
            val __openConversationWithId : String?
            if (bundle.containsKey("openConversationWithId")) {
                __openConversationWithId = bundle.getString("openConversationWithId")
                if (__openConversationWithId == null) {
                    throw IllegalArgumentException("Argument \"openConversationWithId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __openConversationWithId = "-1"
            }
            // This key must exist even though its value may be null. toBundle always writes it, so
            // a bundle built by toBundle passes this check.
            if (!bundle.containsKey("openNewConversationWithDefaultMessage")) {
                throw IllegalArgumentException("Required argument \"openNewConversationWithDefaultMessage\" is missing and does not have an android:defaultValue")
            }
            val __openNewConversationWithDefaultMessage : String?
            __openNewConversationWithDefaultMessage =
                    bundle.getString("openNewConversationWithDefaultMessage")
            return com.dranebex.ui.ui.chathistory.KusChatHistoryFragmentArgs(__openConversationWithId, __openNewConversationWithDefaultMessage)
        }
    }
}
