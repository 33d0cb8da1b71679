/*
 * Maps KusTextMessageTemplate to and from a JSON object holding one required string, body. Other
 * keys on input are skipped, and only body is written out.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusTextMessageTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusTextMessageTemplate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(KusTextMessageTemplate)"

    override fun fromJson(reader: JsonReader): KusTextMessageTemplate {
        reader.beginObject()
        var body: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = stringAdapter.fromJson(reader)
                    // A null body throws unexpectedNull. An absent body reaches the
                    // missingProperty check after endObject. Either way, no template is built with
                    // a null body.
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
            }
        }
        reader.endObject()

        body ?: throw Util.missingProperty("body", "body", reader)

        return KusTextMessageTemplate(body)
    }

    /**
     * Only body is written. The type value that KusTextMessageTemplate passes to
     * KusMessageTemplate is not emitted by this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: KusTextMessageTemplate?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
