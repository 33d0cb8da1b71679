package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusCsatForm
import com.dranebex.core.models.chat.KusCsatResponse
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import java.io.IOException

/**
 * Builds a KusSatisfaction from a document whose primary data is a satisfaction response and whose
 * included entries may hold the survey form.
 */
class KusChatSatisfactionJsonAdapter {

    /**
     * peekJson reads a copy, so jsonReader still holds the whole document when
     * kusObjectBaseModelAdapter consumes it.
     */
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusSatisfactionAdapter: JsonAdapter<KusCsatResponse>,
        kusSatisfactionFormAdapter: JsonAdapter<KusCsatForm>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any>
    ): KusSatisfaction? {
        // Read the entire json into memory
        val peekedJson = jsonReader.peekJson().readJsonValue()

        // Use the given json adapters to process the json response and build the satisfaction object
        val model = kusObjectBaseModelAdapter.fromJson(jsonReader)
        return if (model?.data?.type == KusModelType.SATISFACTION_RESPONSE) { // If the hydrated model object is a survey response
            val response = kusSatisfactionAdapter.fromJsonValue(model.data?.attributes)
            // Hydrate each included survey model; the last one found is kept
            var form: KusCsatForm? = null
            model.included?.forEach { kusModel ->
                if (kusModel.type == KusModelType.SATISFACTION) {
                    form = kusSatisfactionFormAdapter.fromJsonValue(kusModel.attributes)?.apply {
                        // Hydrate a survey form object
                        this.id = kusModel.id
                        // rawJson here is the parsed value tree, not a JSON string.
                        this.rawJson = peekedJson
                    }
                }
            }

            KusSatisfaction(
                model.data?.id.orEmpty(),
                peekedJson,
                response = response,
                form = form,
                conversationId = model.data?.relationships?.conversation?.data?.id
            )
        } else { // The model is not a survey response
            KusLog.kusLogError("Error in conversion of Model object. Expected Document type is: satisfaction_response. Returned Document type is: ${model?.data?.type}")
            // Also reached when the document parses to null, so any other type gives null.
            null
        }
    }
}
