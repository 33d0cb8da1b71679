/*
 * Unwraps an article feedback envelope. The whole value is read as a tree and decoded as the base
 * model. Only a data object typed ARTICLE_FEEDBACK has its attributes decoded into the response,
 * which then takes the data id. A missing data object or any other type returns null.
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

internal class KusArticleFeedbackJsonAdapter {
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusArticleFeedbackResponseJsonAdapter: JsonAdapter<KusArticleFeedbackResponse>,
        kusBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusArticleFeedbackResponse? {
        val json = jsonReader.readJsonValue()
        val baseModel = kusBaseModelAdapter.fromJsonValue(json)
        var articleFeedback: KusArticleFeedbackResponse? = null
        val model: KusModel? = baseModel?.data

        when {
            model?.type == KusModelType.ARTICLE_FEEDBACK -> {
                articleFeedback = kusArticleFeedbackResponseJsonAdapter.fromJsonValue(model.attributes)
                // The id sits on the data object, not inside attributes, so it is copied after
                // decoding. The safe call skips this when attributes decode to null.
                articleFeedback?.id = model.id
            }
        }

        return articleFeedback
    }
}
