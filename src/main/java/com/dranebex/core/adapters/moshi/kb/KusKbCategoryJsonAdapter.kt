/*
 * Builds a knowledge base category from an object envelope and fills its subcategories and
 * articles from the envelope's included entries. Included categories that are enabled, not deleted
 * and published are indexed in a map, and so are included articles that are published. The
 * category's categoryPositions and positions lists then pick from those maps, so the output order
 * follows the position lists. A value without a data object is decoded as a bare category.
 */
package com.dranebex.core.adapters.moshi.kb

import com.squareup.moshi.FromJson
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException

internal class KusKbCategoryJsonAdapter {
    @FromJson
    @Throws(IOException::class)
    fun fromJson(
        jsonReader: JsonReader,
        kusKbCategoryAdapter: JsonAdapter<KusKbCategory>,
        kusKbArticleJsonAdapter: JsonAdapter<KusKbArticle>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        jsonObjectAdapter: JsonAdapter<Any?>
    ): KusKbCategory? {
        // Read the raw value through a peeked reader so the original reader can still be parsed below
        val jsonReader2 = jsonReader.peekJson()
        val json = jsonReader2.readJsonValue()
        val jsonString: String = jsonObjectAdapter.toJson(json)
        // This decode consumes the original reader. The peeked copy supplies jsonString for
        // rawJson and for the bare-category fallback.
        val baseModel = kusObjectBaseModelAdapter.fromJson(jsonReader)

        if(baseModel?.data == null) {
            return kusKbCategoryAdapter.fromJson(jsonString)
        } else {
            var kbCategory: KusKbCategory? = null
            val category: KusModel = baseModel.data

            when {
                category.type == KusModelType.KB_CATEGORY -> {
                    kbCategory = kusKbCategoryAdapter.fromJsonValue(category.attributes)
                    // If the attributes decode to null, null is returned and the included entries
                    // are never read.
                    if (kbCategory != null) {
                        kbCategory.id = category.id
                        kbCategory.rawJson= jsonString

                        val subCategories: ArrayList<KusKbCategory> = arrayListOf()
                        val articles: ArrayList<KusKbArticle> = arrayListOf()
                        val subCategoriesHash: MutableMap<String, KusKbCategory> = mutableMapOf()
                        val articlesHash: MutableMap<String, KusKbArticle> = mutableMapOf()

                        baseModel.included?.forEach {
                            val item: KusModel = it
                            when(item.type) {
                                KusModelType.KB_CATEGORY -> {
                                    val responseCategory = kusKbCategoryAdapter.fromJsonValue(item.attributes)
                                    if (responseCategory != null) {
                                        // Comparing against false and true also drops entries
                                        // whose flags are null.
                                        if (responseCategory.disabled == false && responseCategory.deleted == false && responseCategory.published == true) {
                                            responseCategory.id = item.id
                                            // Keyed by the included entry id, which
                                            // categoryPositions is matched against below.
                                            subCategoriesHash[responseCategory.id] = responseCategory
                                        }
                                    }
                                }

                                KusModelType.KB_ARTICLE -> {
                                    val responseArticle = kusKbArticleJsonAdapter.fromJsonValue(item.attributes)
                                    if (responseArticle != null) {
                                        if(responseArticle.published == true) {
                                            responseArticle.id = item.id
                                            // Articles are keyed by articleId rather than by the
                                            // entry id. An article without an articleId is left
                                            // out.
                                            responseArticle.articleId?.apply { articlesHash[this] = responseArticle }
                                        }
                                    }
                                }
                                else -> Unit
                            }

                        }


                        // For example, categoryPositions [c2, c1] with both ids indexed gives
                        // subcategories [c2, c1]. An id that was filtered out or is absent from
                        // included is silently dropped.
                        kbCategory.categoryPositions.forEach {
                            var subCategory = subCategoriesHash[it]
                            if(subCategory != null) {
                                subCategories.add(subCategory)
                            }
                        }

                        // Article order follows positions, which are matched against the articleId
                        // keys.
                        kbCategory.positions.forEach {
                            var article = articlesHash[it]
                            if(article != null) {
                                articles.add(article)
                            }
                        }


                        // These lists replace whatever subcategories and articles the attributes
                        // decoded to.
                        kbCategory.subcategories = subCategories
                        kbCategory.articles = articles
                    }
                }
                else -> {
                    // A data object of any other type is logged, and null is returned.
                    KusLog.kusLogError("Error in conversion of KusKbCategory object. Expected Document type is: category. Returned Document type is: ${category.type}")
                }
            }

            return kbCategory
        }
    }
}
