package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusArrayBaseModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import java.io.IOException

class KusConversationJsonAdapter {

    /**
     * The document is turned into a string from a peeked copy first, leaving jsonReader unread for
     * kusArrayBaseModelAdapter.
     */
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusConversationAdapter: JsonAdapter<KusConversation>,
        kusArrayBaseModelAdapter: JsonAdapter<KusArrayBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any>
    ): List<KusConversation>? {
        // Read the entire json into memory and convert to a string
        val json = jsonObjectAdapter.toJson(jsonReader.peekJson().readJsonValue())

        // Use the given json adapters to process the json response and build the conversation object
        val listModel = kusArrayBaseModelAdapter.fromJson(jsonReader)

        // If there were data elements then map each element
        return listModel?.data?.let { list ->
            list.mapNotNull { kusModel ->
                try {
                    // Entries of any other type are dropped by mapNotNull.
                    if (kusModel.type == KusModelType.CHAT_SESSION) {
                        kusConversationAdapter.fromJsonValue(kusModel.attributes)?.apply {
                            this.id = kusModel.id
                            this.mergedTo =
                                kusModel.relationships?.mergedTo?.data?.id // Hydrates the mergedTo string from the relationship
                            this.brandId =
                                kusModel.relationships?.brand?.data?.id // Hydrates the brandId string from the relationship
                            // Every conversation gets the same rawJson: the whole response, not
                            // just its own element.
                            this.rawJson = json
                        }
                    } else null
                } catch (e: Exception) {
                    // There was an error processing this item. To prevent the entire operation from failing, return null and log the error.
                    KusLog.kusLogError("Error in conversion of conversation object", e)
                    // One bad element is logged and skipped; the rest of the list is still
                    // returned.
                    null
                }
            }
        } ?: kotlin.run {
            // There were not data list items
            KusLog.kusLogError("Error in conversion of List<KusConversation>")
            // Null only when data is absent; an empty data array gives an empty list.
            null
        }
    }

    /**
     * Single-document form; also accepts a bare conversation object with no data wrapper.
     */
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusConversationAdapter: JsonAdapter<KusConversation>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any>
    ): KusConversation? {
        // Read the entire json into memory and convert to a string
        val json = jsonObjectAdapter.toJson(jsonReader.peekJson().readJsonValue())

        // Use the given json adapters to process the json response and build the conversation object
        val model = kusObjectBaseModelAdapter.fromJson(jsonReader)
        // Also true when the document parses to null, so the string is parsed again as a plain
        // conversation.
        return if (model?.data == null) { // There was no data element. Try the conversation adapter directly.
            kusConversationAdapter.fromJson(json)
        } else if (model?.data?.type == KusModelType.CHAT_SESSION) {
            kusConversationAdapter.fromJsonValue(model.data?.attributes)?.apply {
                this.id = model.data?.id ?: ""
                this.mergedTo =
                    model.data?.relationships?.mergedTo?.data?.id // Hydrates the mergedTo string from the relationship
                this.brandId =
                    model.data?.relationships?.brand?.data?.id // Hydrates the brandId string from the relationship
                this.rawJson = json
            }
        } else {
            KusLog.kusLogError("Error in conversion of Model object. Expected Document type is: chat_session. Returned Document type is: ${model.data?.type}")
            null
        }
    }
}
