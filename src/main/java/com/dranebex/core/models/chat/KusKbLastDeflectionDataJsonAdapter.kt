/*
 * Reads and writes KusKbLastDeflectionData as a JSON object holding one "articles" array. Array
 * elements are handed to the list adapter that Moshi resolves for
 * KusKbLastDeflectionArticleVisitedData, so checks on each article happen in that element adapter.
 * Other keys are skipped, and the key is required both when present and when absent.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KusKbLastDeflectionDataJsonAdapter
    constructor(
        moshi: Moshi,
    ) : JsonAdapter<KusKbLastDeflectionData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("articles")

    // Built from a parameterized List type, so Moshi supplies a collection adapter that reads each
    // element with the article adapter.
    private val listOfKusKbLastDeflectionArticleVisitedDataAdapter: JsonAdapter<List<KusKbLastDeflectionArticleVisitedData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            KusKbLastDeflectionArticleVisitedData::class.java), emptySet(), "articles")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): KusKbLastDeflectionData {
        reader.beginObject()
        var articles: List<KusKbLastDeflectionArticleVisitedData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and yields an empty list; only a JSON null or a
                // missing key fails.
                0 -> articles = listOfKusKbLastDeflectionArticleVisitedDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles",
                    "articles", reader)
            }
        }
        reader.endObject()
        return KusKbLastDeflectionData(
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter,
                        data: KusKbLastDeflectionData?) {
        if (data == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        // Writes the list as a JSON array, so an empty list becomes [].
        listOfKusKbLastDeflectionArticleVisitedDataAdapter.toJson(writer, data.articles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusKbLastDeflectionData)"
}
