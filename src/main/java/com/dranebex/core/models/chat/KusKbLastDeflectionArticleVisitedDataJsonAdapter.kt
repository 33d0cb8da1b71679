/*
 * Converts KusKbLastDeflectionArticleVisitedData to and from a JSON object with Moshi. fromJson
 * reads keys in any order into nullable locals and skips unknown keys. It builds the object only
 * after the closing brace, so a missing or null field fails with an error naming that field.
 * toJson writes the six fields in a fixed order through two child adapters, both created once in
 * the constructor.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusKbLastDeflectionArticleVisitedDataJsonAdapter
    constructor(
        moshi: Moshi,
    ) : JsonAdapter<KusKbLastDeflectionArticleVisitedData>() {

    // The index order matches the when branches in fromJson: selectName returns 0 for "visited"
    // through 5 for "url", and -1 for any other key.
    private val options: JsonReader.Options = JsonReader.Options.of("visited", "id", "version", "lang", "title", "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "visited")

    // One adapter serves all five String fields; the trailing name only labels errors.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): KusKbLastDeflectionArticleVisitedData {
        reader.beginObject()
        var visited: Int? = null
        var id: String? = null
        var version: String? = null
        var lang: String? = null
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // For an unknown key, skipName then skipValue drop the whole pair, so extra fields are
            // ignored rather than failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present JSON null fails at once. A repeated key overwrites the earlier value.
                0 -> visited = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visited",
                    "visited", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                3 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                    reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared. For example, input without
        // "lang" throws a missing-property error for lang.
        return KusKbLastDeflectionArticleVisitedData(
            visited = visited ?: throw Util.missingProperty("visited", "visited", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter,
                        data: KusKbLastDeflectionArticleVisitedData?) {
        // The parameter is nullable only because of the JsonAdapter signature; writing null
        // requires a nullSafe wrapper.
        if (data == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visited")
        intAdapter.toJson(writer, data.visited)
        writer.name("id")
        stringAdapter.toJson(writer, data.id)
        writer.name("version")
        stringAdapter.toJson(writer, data.version)
        writer.name("lang")
        stringAdapter.toJson(writer, data.lang)
        writer.name("title")
        stringAdapter.toJson(writer, data.title)
        writer.name("url")
        stringAdapter.toJson(writer, data.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusKbLastDeflectionArticleVisitedData)"
}
