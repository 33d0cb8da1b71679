/*
 * Reads the JSON value into a tree and decodes it as the base model. Only for a data object typed
 * ARTICLE_FEEDBACK does it decode that object's attributes through the delegate adapter and set
 * the result's id from the data object. Otherwise it returns null.
 */
package com.dranebex.core.adapters.moshi.kb

import com.squareup.moshi.FromJson
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.kb.KusArticleFeedbackResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException

internal class KusArticleFeedbackResponseJsonAdapter {
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusArticleFeedbackJsonAdapter: JsonAdapter<KusArticleFeedbackResponse>,
        kusBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusArticleFeedbackResponse? {
        // Holding the value as a tree lets the same content be decoded twice: first as the
        // envelope, then its attributes.
        val json = jsonReader.readJsonValue()
        val baseModel = kusBaseModelAdapter.fromJsonValue(json)
        var articleFeedback: KusArticleFeedbackResponse? = null
        val model: KusModel? = baseModel?.data

        when {
            model?.type == KusModelType.ARTICLE_FEEDBACK -> {
                articleFeedback = kusArticleFeedbackJsonAdapter.fromJsonValue(model.attributes)
                articleFeedback?.id = model.id
            }
        }

        return articleFeedback
    }
}
