/*
 * Turns knowledge base article responses into KusKbArticle values. An array envelope gives a list,
 * and an object envelope or a bare article object gives a single article. Each data entry typed
 * KB_ARTICLE has its attributes decoded and its id copied from the entry, and the raw response
 * JSON is attached. Conversion problems are logged through KusLog.
 */
package com.dranebex.core.adapters.moshi.kb

import com.squareup.moshi.FromJson
import com.dranebex.core.models.KusArrayBaseModel
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException

internal class KusKbArticleJsonAdapter {

    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusKbArticleAdapter: JsonAdapter<KusKbArticle>,
        kusArrayBaseModelAdapter: JsonAdapter<KusArrayBaseModel>
    ): List<KusKbArticle>? {
        val json = jsonReader.readJsonValue()
        val baseModel = kusArrayBaseModelAdapter.fromJsonValue(json)
        var kbArticles : ArrayList<KusKbArticle>? = null

        val models: List<KusModel>? = baseModel?.data

        // A missing data array gives null, while an array with no KB_ARTICLE entries gives an
        // empty list.
        if (models != null) {
            kbArticles = ArrayList()

            for (model in  models) {
                when {
                    model.type == KusModelType.KB_ARTICLE -> {
                        try {
                            val article = kusKbArticleAdapter.fromJsonValue(model.attributes)
                            article?.id = model.id
                            // Every article gets the whole response tree as rawJson, not just its
                            // own entry.
                            article?.rawJson = json
                            article?.apply { kbArticles.add(this) }
                        } catch (e: Exception) {
                            KusLog.kusLogError("Error in conversion of kb article object", e)
                        }
                    }
                }
            }
        } else {
            KusLog.kusLogError("Error in conversion of List of KusKbArticle")
        }

        return kbArticles
    }

    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusKbArticleAdapter: JsonAdapter<KusKbArticle>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any?>
    ): KusKbArticle? {
        // Read the raw value through a peeked reader so the original reader can still be parsed below
        val jsonReader2 = jsonReader.peekJson()
        val json = jsonReader2.readJsonValue()
        val jsonString: String = jsonObjectAdapter.toJson(json)
        // This decode consumes the original reader. The peeked copy above already captured the
        // same value for jsonString.
        val baseModel = kusObjectBaseModelAdapter.fromJson(jsonReader)

        if(baseModel?.data == null) {
            // Without a data object the value is treated as a bare article and decoded from the
            // serialized string. This path leaves id and rawJson as decoded.
            return kusKbArticleAdapter.fromJson(jsonString)
        } else {
            var dataArticle: KusKbArticle? = null
            val article: KusModel = baseModel.data

            when {
                article.type == KusModelType.KB_ARTICLE -> {
                    dataArticle = kusKbArticleAdapter.fromJsonValue(article.attributes)
                    dataArticle?.id = article.id
                    dataArticle?.rawJson = jsonString
                }
                else -> {
                    // A data object of any other type is logged, and null is returned.
                    KusLog.kusLogError("Error in conversion of KusKbArticle object. Expected Document type is: article. Returned Document type is: ${article.type}")
                }
            }

            return dataArticle
        }
    }
}
