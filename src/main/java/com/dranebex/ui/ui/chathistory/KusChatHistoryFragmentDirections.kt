/*
 * Builds the two navigation actions that leave the chat history screen. Each action is a
 * NavDirections that pairs a resource action id with a Bundle holding conversationId and
 * defaultMessage. Callers use the companion factories. The two actions share the same argument
 * keys and defaults and differ only in actionId.
 */
package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranebex.ui.R

/**
 * This class is never instantiated; callers go through the companion factories instead.
 */
public class KusChatHistoryFragmentDirections private constructor() {
    public data class ActionOpenConversation(
        public val conversationId: String? = "1",
        public val defaultMessage: String? = null
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_open_conversation

        /**
         * The Bundle is rebuilt on every read. Both keys are always written, so a null id or
         * message is stored as a null string value rather than left out.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("conversationId", this.conversationId)
                result.putString("defaultMessage", this.defaultMessage)
                return result
            }
    }

    public data class ShowConversation(
        public val conversationId: String? = "1",
        public val defaultMessage: String? = null
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.show_conversation

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("conversationId", this.conversationId)
                result.putString("defaultMessage", this.defaultMessage)
                return result
            }
    }

    public companion object {
        public fun actionOpenConversation(conversationId: String? = "1", defaultMessage: String? =
                null): NavDirections =
                ActionOpenConversation(conversationId, defaultMessage)

        public fun showConversation(conversationId: String? = "1", defaultMessage: String? = null):
                NavDirections = ShowConversation(conversationId, defaultMessage)
    }
}
