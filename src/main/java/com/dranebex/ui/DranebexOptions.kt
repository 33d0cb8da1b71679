/*
 * Holds the UI layer's configuration, which can only be created through the nested Builder because
 * the constructor is private. Each Builder setter assigns one field and returns the same Builder,
 * so calls chain in any order before build(). Unset ids, the log level and the locale stay null.
 * The three hide flags default to false, and in-app notifications default to true.
 */
package com.dranebex.ui

import java.util.Locale

/**
 * businessScheduleId, chatAssistantId and brandId are var, so they can still change on an instance
 * after build(); the other properties are fixed.
 */
class DranebexOptions private constructor(
    val hostDomain: String?,
    var businessScheduleId: String?,
    val knowledgeBaseId: String?,
    val logLevel: Int?,
    // Ui specific options
    val shouldHideNewConversationButton: Boolean,
    val shouldHideHistoryNavigation: Boolean,
    val hideKbArticleShare: Boolean,
    val userLocale: Locale?,
    var chatAssistantId: String?,
    var brandId: String?,
    val showInAppNotifications: Boolean,
) {

    /**
     * As a data class, the Builder gets equals and copy over its private fields, so a partly
     * configured Builder can be copied and then varied.
     */
    data class Builder(
        private var hostDomain: String? = null,
        private var businessScheduleId: String? = null,
        private var knowledgeBaseId: String? = null,
        private var logLevel: Int? = null,
        private var shouldHideNewConversationButton: Boolean = false,
        private var shouldHideHistoryNavigation: Boolean = false,
        private var hideKbArticleShare: Boolean = false,
        private var userLocale: Locale? = null,
        private var chatAssistantId: String? = null,
        private var brandId: String? = null,
        private var showInAppNotifications: Boolean = true,
    ) {
        /**
         * Setters take only non-null values, so a field that has been set cannot be put back to
         * null through them.
         */
        fun setHostDomain(hostDomain: String) = apply { this.hostDomain = hostDomain }

        fun setBusinessScheduleId(businessScheduleId: String) =
            apply { this.businessScheduleId = businessScheduleId }

        fun setKnowledgeBaseId(knowledgeBaseId: String) =
            apply { this.knowledgeBaseId = knowledgeBaseId }

        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }

        fun setUserLocale(locale: Locale) = apply { this.userLocale = locale }

        fun setChatAssistantId(assistantId: String) = apply { this.chatAssistantId = assistantId }

        fun setBrandId(brandId: String) = apply { this.brandId = brandId }

        fun hideNewConversationButton(isHidden: Boolean) =
            apply { this.shouldHideNewConversationButton = isHidden }

        fun hideHistoryNavigation(isHidden: Boolean) =
            apply { this.shouldHideHistoryNavigation = isHidden }

        fun hideKbArticleShare(isHidden: Boolean) = apply { this.hideKbArticleShare = isHidden }

        /**
         * The argument is stored directly as showInAppNotifications, so passing true shows
         * notifications and false hides them.
         */
        fun showInAppNotifications(isDisabled: Boolean) =
            apply { this.showInAppNotifications = isDisabled }

        /**
         * Each call returns a new DranebexOptions, so one Builder can produce several independent
         * instances.
         */
        fun build(): DranebexOptions {
            // Arguments are positional, so they must keep the constructor's order; swapping two
            // Booleans or two Strings would still compile but assign the wrong values.
            return DranebexOptions(
                hostDomain,
                businessScheduleId,
                knowledgeBaseId,
                logLevel,
                shouldHideNewConversationButton,
                shouldHideHistoryNavigation,
                hideKbArticleShare,
                userLocale,
                chatAssistantId,
                brandId,
                showInAppNotifications,
            )
        }
    }
}
