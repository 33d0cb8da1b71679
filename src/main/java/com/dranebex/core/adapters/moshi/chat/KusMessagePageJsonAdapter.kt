/*
 * Moshi builds a KusMessagePage from a document with data, included and relationships sections:
 * the reader is peeked and re-serialized to a string, then parsed into a KusArrayBaseModel. Each
 * data entry of type CHAT_MESSAGE goes through convertToChatMessage, which sets ids and
 * relationship ids on the hydrated message. When its template relationship matches an included
 * TEMPLATE model, it calls convertToTemplate, which also attaches included articles to
 * knowledge-base deflection templates. A message whose conversion throws is logged and dropped
 * rather than failing the page.
 */
package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusArrayBaseModel
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusKbDeflectMessageTemplate
import com.dranebex.core.models.chat.KusMessagePage
import com.dranebex.core.models.chat.KusMessageTemplate
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import java.io.IOException

class KusMessagePageJsonAdapter {
    /**
     * Returns null when the message adapter yields null; the included list may be null, in which
     * case no template lookup is attempted.
     */
    private fun convertToChatMessage(
        kusModel: KusModel,
        included: List<KusModel>?,
        kusChatMessageAdapter: JsonAdapter<KusChatMessage>,
        templateAdapter: JsonAdapter<KusMessageTemplate>,
        kusArticle: JsonAdapter<KusKbArticle>,
        rawJson: String
    ): KusChatMessage? {
        return kusChatMessageAdapter.fromJsonValue(
            kusModel.attributes
        )?.apply {
            this.id = kusModel.id
            this.rawJson = rawJson
            this.sentById = kusModel.relationships?.sentBy?.data?.id
            // attachmentIds is replaced only when an attachments relationship is present;
            // otherwise the adapter's value is kept.
            kusModel.relationships?.attachments?.let { attachments ->
                this.attachmentIds = attachments.data.map { it.id }.toMutableList()
            }
            val template = kusModel.relationships?.template?.data?.id
            if(template != null && included != null) {
                // Matching needs both type and id, so an included model of another type with the
                // same id is skipped; the first match wins, and with no match the template is left
                // as the adapter set it.
                included.find { kusModel: KusModel -> (kusModel.type == KusModelType.TEMPLATE && kusModel.id == template) }?.let { includedModel: KusModel ->
                    this.template = convertToTemplate(
                        includedModel,
                        templateAdapter,
                        kusArticle,
                        included
                    )
                }
            }
        }
    }

    /**
     * Returns null if the template adapter does; otherwise the template gets its id, and articles
     * only for KusKbDeflectMessageTemplate instances.
     */
    private fun convertToTemplate(
        kusModel: KusModel,
        templateAdapter: JsonAdapter<KusMessageTemplate>,
        kusArticle: JsonAdapter<KusKbArticle>,
        included: List<KusModel>
    ): KusMessageTemplate? =
        templateAdapter.fromJsonValue(
            kusModel.attributes
        )?.apply {
            this.id = kusModel.id
            if (this is KusKbDeflectMessageTemplate) {
                // Every included KB_ARTICLE is attached, whether or not this template relates to
                // it; articles the adapter turns into null are dropped.
                this.articles = included.filter { it.type == KusModelType.KB_ARTICLE }.mapNotNull { includedModel: KusModel ->
                    kusArticle.fromJsonValue(
                        includedModel.attributes
                    )?.apply {
                        this.id = includedModel.id

                    }
                }.toList()

            }
        }

    /**
     * Peeking must come before fromJson consumes the reader; that peeked copy becomes the string
     * each message gets as rawJson.
     */
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusChatMessageAdapter: JsonAdapter<KusChatMessage>,
        kusArrayBaseModelAdapter: JsonAdapter<KusArrayBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any>,
        kusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate>,
        kusArticleAdapter: JsonAdapter<KusKbArticle>
    ): KusMessagePage? {
        // Read the entire json into memory and convert to a string
        val json = jsonObjectAdapter.toJson(jsonReader.peekJson().readJsonValue())

        // Use the given json adapters to process the json response and build the chat message page object
        val model = kusArrayBaseModelAdapter.fromJson(jsonReader)
        // A null model or missing data list logs and returns null, while an empty data list yields
        // an empty page; entries of other types are filtered out before conversion.
        return model?.data?.let { listData ->
            val messages =
                listData.filter { kusModel: KusModel -> kusModel.type == KusModelType.CHAT_MESSAGE }
                    .mapNotNull { kusModel: KusModel ->
                        try {
                            convertToChatMessage(
                                kusModel,
                                model.included,
                                kusChatMessageAdapter,
                                kusMessageTemplateAdapter,
                                kusArticleAdapter,
                                json
                            )
                        } catch (e: Exception) {
                            // There was an error processing this item. To prevent the entire operation from failing, return null and log the error.
                            KusLog.kusLogError("Error in conversion of chat message object", e)
                            // Only the failing message is lost, so the page can hold fewer
                            // messages than there were CHAT_MESSAGE entries.
                            null
                        }

                    }
            KusMessagePage(messages)
        } ?: kotlin.run {
            // There were no list data items
            KusLog.kusLogError("Error in conversion of List of KusChatMessage")
            null
        }


    }
}
