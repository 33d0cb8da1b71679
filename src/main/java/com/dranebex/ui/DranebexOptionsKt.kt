/*
 * Converts the UI options into the core library's options; JvmName fixes the Java class name that
 * holds this top-level function.
 */
@file:JvmName("DranebexOptionsKt")

package com.dranebex.ui

import com.dranebex.core.DranebexCoreOptions

internal fun DranebexOptions.toDranebexCoreOptions(): DranebexCoreOptions {
    val options = this
    return DranebexCoreOptions.Builder()
        .apply {
            // Null fields are skipped, leaving the core builder's own value; the hide flags and
            // showInAppNotifications are not passed on.
            options.logLevel?.let { setLogLevel(it) }
            options.businessScheduleId?.let { setBusinessScheduleId(it) }
            options.knowledgeBaseId?.let { setKnowledgeBaseId(it) }
            options.hostDomain?.let { setHostDomain(it) }
            options.chatAssistantId?.let { setChatAssistantId(it) }
            options.brandId?.let { setBrandId(it) }
            options.userLocale?.let { setUserLocale(it) }
        }.build()
}
