/*
 * Builds a KusAssistant from an assistant document and the resources included with it. The value
 * is first copied through a peeked reader into a JSON string kept as rawJson, and then the real
 * reader parses the envelope. Attributes, id, dialog and node ids come from the main document.
 * Included chat messages are paired with their template id and included templates are indexed by
 * id, and the two are joined after the loop, so the order of included items does not matter;
 * non-assistant documents are logged and give null.
 */
package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusMessageTemplate
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson

class KusAssistantJsonAdapter {

    @FromJson fun fromJson(
        jsonReader: JsonReader,
        kusAssistantAdapter: JsonAdapter<KusAssistant>,
        kusChatMessageAdapter: JsonAdapter<KusChatMessage>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        kusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate>,
        jsonObjectAdapter: JsonAdapter<Any>,
    ): KusAssistant? {
        var assistant: KusAssistant? = null

        // We need to read Json string the way adapters will read it and we cannot reuse the jsonReader so we are creating the jsonObject here.
        val peekedJsonReader = jsonReader.peekJson()
        // peekJson gives a separate reader over the same value, so reading it here leaves
        // jsonReader still at the start for the envelope parse below.
        val jsonObject = peekedJsonReader.readJsonValue()
        val jsonStringOfObject = jsonObjectAdapter.toJson(jsonObject)

        val kusObjectBaseModel = kusObjectBaseModelAdapter.fromJson(jsonReader)
        val data = kusObjectBaseModel?.data

        if (data?.type == KusModelType.ASSISTANT) {
            assistant = kusAssistantAdapter.fromJsonValue(data.attributes)
            assistant?.id = data.id
            assistant?.rawJson = jsonStringOfObject
            // Missing relationships fall back to an empty string rather than null.
            assistant?.dialog = data.relationships?.dialog?.data?.id ?: ""
            assistant?.node = data.relationships?.node?.data?.id ?: ""

            val messageTemplateList = mutableListOf<Pair<KusChatMessage, String?>>()
            // Keyed by template id: a later template with the same id replaces an earlier one, and
            // messages whose template id is null or unmatched get a null template.
            val templateMap = mutableMapOf<String?, KusMessageTemplate?>()
            val included = kusObjectBaseModel?.included
            included?.forEach { document ->
                when (document.type) {
                    KusModelType.CHAT_MESSAGE -> {
                        val message = kusChatMessageAdapter.fromJsonValue(document.attributes)
                        // Messages whose attributes do not map are dropped rather than added with
                        // a null.
                        message?.let {
                            val it: Pair<KusChatMessage, String?> =
                                Pair(message, document.relationships?.template?.data?.id)
                            messageTemplateList.add(it)
                        }
                    }

                    KusModelType.TEMPLATE -> {
                        val template = kusMessageTemplateAdapter.fromJsonValue(document.attributes)
                        template?.id = document.id
                        if (template != null) {
                            templateMap[document.id] = template
                        }
                    }
                    else -> Unit
                }
            }
            assistant?.messages = messageTemplateList.map {
                val message = it.first
                message.template = templateMap[it.second]
                message
            }
        } else {
            KusLog.kusLogError("Error in conversion of KusAssistant object. Expected Document type is: assistant. Returned Document type is: ${data?.type}")
        }
        return assistant
    }

}
