/*
 * Describes each navigation the chat screen can start as a NavDirections value, which pairs a
 * destination action id with a Bundle of arguments. Callers use the companion's factory functions,
 * which wrap their parameters in the matching data class. The navigation controller then reads
 * actionId and arguments from that object. A fresh Bundle is built on every read of arguments, and
 * its keys must match what the receiving screen reads, such as "current_image_url" and "mll_child"
 * rather than the property names.
 */
package com.dranebex.ui.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.ui.R
import java.io.Serializable

/**
 * The private constructor keeps this class as only a namespace for the nested direction types and
 * their factories.
 */
class KusChatFragmentDirections private constructor() {

    /**
     * knowledgeBaseId defaults to null, and putString still writes that null under its key, so the
     * receiver finds the key present with no value.
     */
    data class ShowKbDeflectArticle(val articleId: String = "1", val knowledgeBaseId: String? = null) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("articleId", this.articleId)
                result.putString("knowledgeBaseId", this.knowledgeBaseId)
                return result
            }

        override val actionId: Int = R.id.showKbDeflectArticle

    }

    data class ActionShowLargeImageviewer(val conversationId: String, val currentImageUrl: String) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("conversationId", this.conversationId)
                result.putString("current_image_url", this.currentImageUrl)
                return result
            }

        override val actionId: Int = R.id.action_show_large_imageviewer

    }

    data class ShowCsatResponseBottomSheet(val csat: KusSatisfaction) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test checks the declared class, not the runtime instance. Parcelable wins if
                // KusSatisfaction implements both, and Serializable is the fallback. A type with
                // neither fails only when arguments is read, not when the object is built.
                if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
                    result.putParcelable("csat", this.csat as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
                    result.putSerializable("csat", this.csat as Serializable)
                } else {
                    throw UnsupportedOperationException(KusSatisfaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override val actionId: Int = R.id.showCsatResponseBottomSheet

    }

    data class ShowEndChatBottomSheet(val conversationId: String) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("conversationId", this.conversationId)
                return result
            }

        override val actionId: Int = R.id.showEndChatBottomSheet

    }

    data class ShowMLLBottomSheet(val mllChild: KusMLLChild) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same Parcelable-then-Serializable choice as the satisfaction sheet,
                // stored under "mll_child".
                if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
                    result.putParcelable("mll_child", this.mllChild as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
                    result.putSerializable("mll_child", this.mllChild as Serializable)
                } else {
                    throw UnsupportedOperationException(KusMLLChild::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override val actionId: Int = R.id.showMLLBottomSheet

    }

    /**
     * Uses the same keys and defaults as KusChatFragmentArgs, so KusChatFragmentArgs.fromBundle
     * can read this bundle. Both keys are always written, so a null conversationId arrives as null
     * rather than as the "1" default.
     */
    data class ActionOpenNewConversation(val conversationId: String? = "1", val defaultMessage: String? = null) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("conversationId", this.conversationId)
                result.putString("defaultMessage", this.defaultMessage)
                return result
            }

        override val actionId: Int = R.id.action_open_new_conversation

    }

    companion object {
        fun actionShowLargeImageviewer(conversationId: String, currentImageUrl: String): NavDirections {
            return ActionShowLargeImageviewer(
                conversationId, currentImageUrl
            )
        }

        fun showCsatResponseBottomSheet(csat: KusSatisfaction): NavDirections {
            return ShowCsatResponseBottomSheet(csat)
        }

        fun showEndChatBottomSheet(conversationId: String): NavDirections {
            return ShowEndChatBottomSheet(conversationId)
        }

        fun showMLLBottomSheet(mllChild: KusMLLChild): NavDirections {
            return ShowMLLBottomSheet(mllChild)
        }

        fun showCsatconfirmation(): NavDirections {
            // ActionOnlyNavDirections supplies an empty argument Bundle along with this action id.
            return ActionOnlyNavDirections(R.id.showCsatconfirmation)
        }

        /**
         * The defaults mirror the data class, so actionOpenNewConversation() with no arguments
         * yields conversationId "1" and defaultMessage null.
         */
        fun actionOpenNewConversation(conversationId: String? = "1", defaultMessage: String? = null): NavDirections {
            return ActionOpenNewConversation(
                conversationId, defaultMessage
            )
        }

        fun showKbDeflectArticle(articleId: String = "1", knowledgeBaseId: String? = null): NavDirections {
            return ShowKbDeflectArticle(
                articleId, knowledgeBaseId
            )
        }
    }
}
