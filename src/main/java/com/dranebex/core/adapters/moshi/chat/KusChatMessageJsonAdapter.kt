/*
 * Maps chat documents into KusChatMessage objects, from either a list envelope or a single-object
 * envelope, and maps attachment documents into KusChatAttachment. Each entry point first copies
 * the incoming value to a JSON string through a peeked reader, then parses the envelope from the
 * real reader. convertToChatMessage fills one message from a chat_message document and, when it
 * names a template, looks that template up among the included resources. convertToTemplate maps
 * that template and, for KusKbDeflectMessageTemplate, attaches the included articles.
 */
package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusArrayBaseModel
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusKbDeflectMessageTemplate
import com.dranebex.core.models.chat.KusMessageTemplate
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson

class KusChatMessageJsonAdapter {

    /**
     * Returns null only when the attributes do not map. rawJson is the string of the whole
     * response, not of this one document, so every message in a list carries the same string.
     */
    private fun convertToChatMessage(
        kusModel: KusModel,
        included: List<KusModel>?,
        kusChatMessageAdapter: JsonAdapter<KusChatMessage>,
        kusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate>,
        kusArticleAdapter: JsonAdapter<KusKbArticle>,
        jsonStringOfObject: String,
    ): KusChatMessage? {
        val chatMessage = kusChatMessageAdapter.fromJsonValue(kusModel.attributes)

        if (chatMessage != null) {
            chatMessage.id = kusModel.id
            chatMessage.rawJson = jsonStringOfObject
            chatMessage.sentById = kusModel.relationships?.sentBy?.data?.id
            // attachmentIds is set only when the relationship is present; otherwise the field
            // keeps what the attribute mapping gave it.
            kusModel.relationships?.attachments?.let { attachments ->
                chatMessage.attachmentIds = attachments.data.map { it.id }.toMutableList()
            }

            // Both early returns give back the message without a template: one when it names no
            // template, the other when no included TEMPLATE has that id.
            val templateId =
                kusModel.relationships?.template?.data?.id
                    ?: return chatMessage

            val message: KusModel? =
                included?.firstOrNull {
                    it.type == KusModelType.TEMPLATE && it.id == templateId
                } ?: return chatMessage

            chatMessage.template = message?.let {
                convertToTemplate(
                    it,
                    kusMessageTemplateAdapter,
                    kusArticleAdapter,
                    included
                )
            }
        }
        return chatMessage
    }

    private fun convertToTemplate(
        kusModel: KusModel,
        kusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate>,
        kusArticleAdapter: JsonAdapter<KusKbArticle>,
        included: List<KusModel>,
    ): KusMessageTemplate? {

        val template = kusMessageTemplateAdapter.fromJsonValue(kusModel.attributes)
        template?.id = kusModel.id

        // Articles are not matched to the template by id: every KB_ARTICLE in included is
        // attached, so each such template in one response gets the same full list.
        if (template is KusKbDeflectMessageTemplate) {
            template.articles =
                included.filter { it.type == KusModelType.KB_ARTICLE }
                    .mapNotNull { document ->
                        kusArticleAdapter.fromJsonValue(document.attributes)?.apply {
                            id = document.id
                        }
                    }
        }

        return template
    }


    @FromJson fun fromJson(
        jsonReader: JsonReader,
        kusChatMessageAdapter: JsonAdapter<KusChatMessage>,
        kusArrayBaseModelAdapter: JsonAdapter<KusArrayBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any>,
        kusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate>,
        kusArticleAdapter: JsonAdapter<KusKbArticle>,
    ): List<KusChatMessage>? {
        // Null when the envelope has no data array, and an empty list when the array holds no
        // usable chat messages.
        var chatMessageList: ArrayList<KusChatMessage>? = null

        // We need to read Json string the way adapters will read it and we cannot reuse the jsonReader so we are creating the jsonObject here.
        val peekedJsonReader = jsonReader.peekJson()
        val jsonObject = peekedJsonReader.readJsonValue()
        val jsonStringOfObject = jsonObjectAdapter.toJson(jsonObject)

        val oArrayBaseModel = kusArrayBaseModelAdapter.fromJson(jsonReader)
        val data = oArrayBaseModel?.data

        if (data != null) {
            chatMessageList = arrayListOf()
            // Other document types are skipped silently. A failure while converting one message is
            // logged and skips only that message; for example, three documents of which one throws
            // give a list of two.
            data.forEach { document ->
                if (document.type == KusModelType.CHAT_MESSAGE) {
                    try {
                        val kusChatMessage =
                            convertToChatMessage(
                                document,
                                oArrayBaseModel.included,
                                kusChatMessageAdapter,
                                kusMessageTemplateAdapter,
                                kusArticleAdapter,
                                jsonStringOfObject
                            )
                        kusChatMessage?.let {
                            chatMessageList.add(it)
                        }
                    } catch (e: Exception) {
                        KusLog.kusLogError("Error in conversion of chat message object", e)
                    }
                }
            }
        } else {
            KusLog.kusLogError("Error in conversion of List of KusChatMessage")
        }
        return chatMessageList
    }

    /**
     * Single-object counterpart of the list overload, giving null for a type other than
     * chat_message; here conversion exceptions are not caught.
     */
    @FromJson fun fromJsonObject(
        jsonReader: JsonReader,
        kusChatMessageAdapter: JsonAdapter<KusChatMessage>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any>,
        kusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate>,
        kusArticleAdapter: JsonAdapter<KusKbArticle>,
    ): KusChatMessage? {
        var chatMessage: KusChatMessage? = null

        // We need to read Json string the way adapters will read it and we cannot reuse the jsonReader so we are creating the jsonObject here.
        val peekedJsonReader = jsonReader.peekJson()
        val jsonObject = peekedJsonReader.readJsonValue()
        val jsonStringOfObject = jsonObjectAdapter.toJson(jsonObject)

        val oObjectBaseModel = kusObjectBaseModelAdapter.fromJson(jsonReader)
        val data = oObjectBaseModel?.data

        if (data != null) {
            if (data.type == KusModelType.CHAT_MESSAGE) {
                chatMessage =
                    convertToChatMessage(
                        data,
                        oObjectBaseModel.included,
                        kusChatMessageAdapter,
                        kusMessageTemplateAdapter,
                        kusArticleAdapter,
                        jsonStringOfObject
                    )
            } else {
                KusLog.kusLogError("Error in conversion of KusChatMessage object. Expected Document type is: chat_message. Returned Document type is: ${data.type}",)
            }
        }else{
            // With no data in the envelope, the value is treated as a bare chat message and parsed
            // straight from the saved string by the plain adapter.
            return kusChatMessageAdapter.fromJson(jsonStringOfObject)
        }
        return chatMessage
    }



    /**
     * Attachment overload: it maps the attributes, id and raw string and uses the related link, or
     * an empty string when there is none; any other document type is logged and gives null.
     */
    @FromJson fun fromJson(
        jsonReader: JsonReader,
        kusChatAttachmentAdapter: JsonAdapter<KusChatAttachment>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any>,
    ): KusChatAttachment? {
        var kusChatAttachment: KusChatAttachment? = null

        val peekedJsonReader = jsonReader.peekJson()
        val jsonObject = peekedJsonReader.readJsonValue()
        val jsonStringOfObject = jsonObjectAdapter.toJson(jsonObject)

        val oObjectBaseModel = kusObjectBaseModelAdapter.fromJson(jsonReader)
        val data = oObjectBaseModel?.data

        if (data?.type == KusModelType.ATTACHMENT) {
            kusChatAttachment = kusChatAttachmentAdapter.fromJsonValue(data.attributes)
            kusChatAttachment?.id = data.id
            kusChatAttachment?.rawJson = jsonStringOfObject

            kusChatAttachment?.link = data.links?.related ?: ""
        } else {
            KusLog.kusLogError("Error in conversion of KusChatAttachment object. Expected Document type is: attachment. Returned Document type is: ${data?.type}")
        }
        return kusChatAttachment
    }
}
