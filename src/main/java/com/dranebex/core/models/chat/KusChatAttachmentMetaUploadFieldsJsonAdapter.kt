/*
 * Converts between KusChatAttachmentMetaUploadFields and a JSON object holding a url string and a
 * fields object whose values are strings. fromJson reads each key into a nullable local, skips
 * unknown keys, and fails on a null or absent key. toJson writes url first, then fields as a
 * nested object. Both values are read and written through adapters that the Moshi instance
 * provides.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KusChatAttachmentMetaUploadFieldsJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusChatAttachmentMetaUploadFields>() {
    /**
     * Index 0 means url and 1 means fields in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "fields")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.setOf<Annotation>(),
        "url"
    )

    /**
     * This builds the type Map<String, String>, so Moshi returns a map adapter that reads each
     * value as a string. A nested object or array under fields makes the read fail.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java, String::class.java
        ),
        kotlin.collections.setOf<Annotation>(), "fields"
    )

    override fun fromJson(reader: JsonReader): KusChatAttachmentMetaUploadFields {
        var url: String? = null
        var fields: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated url key keeps the last value. An explicit null throws at once
                    // with the path $.url.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }

                1 -> {
                    // An empty object {} gives an empty map and is accepted; only a null or an
                    // absent fields key fails.
                    fields = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fields",
                            "fields",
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
        // Absence is checked only after endObject, so an object holding only {"url":"u"} is fully
        // read before missingProperty reports fields.
        return KusChatAttachmentMetaUploadFields(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            fields = fields ?: throw Util.missingProperty(
                "fields", "fields",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: KusChatAttachmentMetaUploadFields?) {
        // Writing null is refused; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("fields")
        // The map is written as a nested object, with its entries in the map's own iteration
        // order.
        mapOfStringStringAdapter.toJson(writer, value.fields)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${KusChatAttachmentMetaUploadFields::class.java.simpleName})"
}
