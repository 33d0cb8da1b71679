/*
 * Decodes the knowledge base configuration from an object envelope. The value is read as a tree
 * and parsed as the base model, and only a data object typed KNOWLEDGE_BASE has its attributes
 * decoded into the config.
 */
package com.dranebex.core.adapters.moshi.kb

import com.squareup.moshi.FromJson
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException

internal class KusKnowledgeBaseJsonAdapter {
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusKnowledgeBaseConfigJsonAdapter: JsonAdapter<KusKnowledgeBaseConfig>,
        kusBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusKnowledgeBaseConfig? {
        val json = jsonReader.readJsonValue()
        val baseModel = kusBaseModelAdapter.fromJsonValue(json)
        var knowledgeBase: KusKnowledgeBaseConfig? = null
        val model: KusModel? = baseModel?.data

        when {
            model?.type == KusModelType.KNOWLEDGE_BASE -> {
                // Only the attributes are used, and the data id is not copied onto the result. A
                // missing data object or any other type yields null.
                knowledgeBase = kusKnowledgeBaseConfigJsonAdapter.fromJsonValue(model.attributes)
            }
        }

        return knowledgeBase
    }
}
