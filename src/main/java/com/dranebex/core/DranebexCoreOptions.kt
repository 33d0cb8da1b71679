/*
 * Holds the chat core's settings behind a private constructor, so the only way to get one is
 * through Builder. Unset values stay null and are filled in later: a null hostDomain becomes
 * dranebex.com in DranebexCore.init, and a null userLocale becomes Locale.getDefault() in
 * KusServiceLocator.init.
 */
package com.dranebex.core

import java.util.Locale

/**
 * The options the core (API, realtime, knowledge base) works with; built from the UI's DranebexOptions.
 * chatAssistantId, brandId and businessScheduleId change when the assistant rules or an override pick another.
 */
class DranebexCoreOptions private constructor(
    val logLevel: Int?,
    var businessScheduleId: String?,
    val knowledgeBaseId: String?,
    val hostDomain: String?,
    var chatAssistantId: String?,
    var brandId: String?,
    val userLocale: Locale?,
) {
    /**
     * Each setter stores one value and returns this same builder for chaining. A second call keeps
     * the last value, and since the setters take non-null arguments a field cannot be set back to
     * null.
     */
    class Builder {
        private var logLevel: Int? = null
        private var businessScheduleId: String? = null
        private var knowledgeBaseId: String? = null
        private var hostDomain: String? = null
        private var chatAssistantId: String? = null
        private var brandId: String? = null
        private var userLocale: Locale? = null

        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }
        fun setBusinessScheduleId(businessScheduleId: String) = apply { this.businessScheduleId = businessScheduleId }
        fun setKnowledgeBaseId(knowledgeBaseId: String) = apply { this.knowledgeBaseId = knowledgeBaseId }
        fun setHostDomain(hostDomain: String) = apply { this.hostDomain = hostDomain }
        fun setChatAssistantId(assistantId: String) = apply { this.chatAssistantId = assistantId }
        fun setBrandId(brandId: String) = apply { this.brandId = brandId }
        fun setUserLocale(locale: Locale) = apply { this.userLocale = locale }

        /**
         * Each build() call makes a separate object, so a later change to one object's var fields
         * (updateCoreOptions sets chatAssistantId) does not reach another.
         */
        fun build() = DranebexCoreOptions(logLevel, businessScheduleId, knowledgeBaseId, hostDomain, chatAssistantId, brandId, userLocale)
    }
}
