package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import nm.k_2
import nm.m_2
import pm.c_2

internal class KusKbLastDeflectionDataJsonAdapter
    constructor(
        moshi: Moshi,
    ) : JsonAdapter<KusKbLastDeflectionData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("articles")

    // Delegates each element to the adapter for KusKbLastDeflectionArticleVisitedData, so one bad
    // article fails the whole list.
    private val listOfKusKbLastDeflectionArticleVisitedDataAdapter: JsonAdapter<List<KusKbLastDeflectionArticleVisitedData>> =
        moshi.adapter(m_2.f(List::class.java,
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
                // A null list is rejected here; a missing key is rejected after endObject.
                0 -> articles = listOfKusKbLastDeflectionArticleVisitedDataAdapter.fromJson(reader) ?: throw c_2.n("articles",
                    "articles", reader)
            }
        }
        reader.endObject()
        return KusKbLastDeflectionData(
            articles = articles ?: throw c_2.g("articles", "articles", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: k_2,
                        data: KusKbLastDeflectionData?) {
        // Null data is refused instead of writing a JSON null.
        if (data == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("articles")
        listOfKusKbLastDeflectionArticleVisitedDataAdapter.toJson(writer, data.articles)
        writer.k()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusKbLastDeflectionData)"
}
