/*
 * Converts between KusChatAttachmentNetworkPostBody and a JSON object with name, contentLength and
 * contentType. fromJson matches each key by position, fills a nullable local, and builds the body
 * only once all three are present and non-null. toJson writes the three keys in that same order. A
 * single String adapter handles both text fields, and an Int adapter handles the length.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusChatAttachmentNetworkPostBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusChatAttachmentNetworkPostBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "contentLength", "contentType")

    /**
     * One String adapter serves both name and contentType, since both are plain strings with no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.setOf<Annotation>(),
        "name"
    )

    /**
     * Int::class.java is the primitive int type, so the value must be a whole number within Int
     * range. A value such as 12.5 or 3000000000 fails while reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, kotlin.collections.setOf<Annotation>(),
        "contentLength"
    )

    override fun fromJson(reader: JsonReader): KusChatAttachmentNetworkPostBody {
        var name: String? = null
        var contentLength: Int? = null
        var contentType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branches 0, 1 and 2 follow the order of the names in options.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    // contentLength has no default, so a body where it is missing or null is
                    // rejected rather than read as 0.
                    contentLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentLength",
                        "contentLength",
                        reader
                    )
                }

                2 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentType",
                        "contentType",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"a.png","contentLength":2048} the loop finishes normally, and the missing
        // contentType then throws here.
        return KusChatAttachmentNetworkPostBody(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            contentLength = contentLength ?: throw Util.missingProperty(
                "contentLength", "contentLength",
                reader
            ),
            contentType = contentType ?: throw Util.missingProperty(
                "contentType", "contentType",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: KusChatAttachmentNetworkPostBody?) {
        // Null is refused rather than serialized; use nullSafe() where a null body can occur.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("contentLength")
        // contentLength is written as a JSON number, which intAdapter accepts again on read.
        intAdapter.toJson(writer, value.contentLength)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${KusChatAttachmentNetworkPostBody::class.java.simpleName})"
}
