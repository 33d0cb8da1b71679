/*
 * Turns a push payload's string map into a notification. The "data" entry is parsed as a model,
 * and its session id becomes the conversation id. The model type then decides how the text and
 * sender are read from the first element of the "included" JSON list. A parse or cast failure is
 * logged and gives null, as do other types and a missing session id.
 */
package com.dranebex.core.providers

import com.dranebex.core.KusServiceLocator
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.utils.log.KusLog

internal fun Map<String, String>.asPushMessage(): KusPushNotification? {
    try {
        val moshi = KusServiceLocator.moshi
        val model = moshi.adapter(KusModel::class.java).fromJson(this["data"].toString())
        val conversationId = model?.relationships?.session?.data?.id ?: return null

        return when (model.type) {
            KusModelType.CHAT_MESSAGE -> {
                // A missing sender id becomes an empty string instead of dropping the push.
                val id = model.relationships?.sentBy?.data?.id ?: ""
                val included = moshi.adapter(List::class.java).fromJson(this["included"])
                val attributes = (included?.get(0) as Map<*, Map<String, String>>)["attributes"]
                val avatarUrl = attributes?.get("avatarUrl")
                val displayName = attributes?.get("displayName")
                val user = KusUser(id, displayName = displayName, avatarUrl = avatarUrl)
                // The message body must be a string, or the cast throws and the caught error gives
                // null.
                val body = (model.attributes as Map<*, *>)["body"] as String

                return KusPushNotification(conversationId, body, user)
            }
            KusModelType.SATISFACTION_RESPONSE -> {
                val included = moshi.adapter(List::class.java).fromJson(this["included"])
                val attributes = (included?.get(0) as Map<*, Map<String, String>>)["attributes"]
                // A satisfaction push without an introduction text is dropped.
                val displayText = attributes?.get("introduction") ?: return null
                KusPushNotification(conversationId, displayText, null)
            }
            else -> null
        }
    } catch (ex: Exception) {
        KusLog.kusLogError("Error converting data to chat message", ex)
    }

    return null
}
