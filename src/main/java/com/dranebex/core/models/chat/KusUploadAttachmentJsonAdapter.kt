/*
 * Reads and writes KusUploadAttachment as a JSON object with the keys name, contentType,
 * contentLength, fileBytes and localFileUri, using per-type adapters taken from the given Moshi.
 * fromJson matches each key to its position in the options table and keeps the value in a local.
 * It builds the attachment only after the object closes, so key order in the input does not
 * matter. The first four fields are required: a JSON null throws at once, and an absent key throws
 * when the object ends. toJson writes the same keys in a fixed order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("DEPRECATION")
class KusUploadAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<KusUploadAttachment>() {
    /**
     * The order of these keys sets the index selectName returns, from 0 for name to 4 for
     * localFileUri, and the when branches in fromJson depend on that order.
     */
    private val options = JsonReader.Options.of("name", "contentType", "contentLength",
            "fileBytes", "localFileUri")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "contentLength")
    private val byteArrayAdapter = moshi.adapter<ByteArray>(ByteArray::class.java, emptySet(),
            "fileBytes")
    /**
     * This adapter handles the same String type as stringAdapter, but its null result is kept
     * rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "localFileUri")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("KusUploadAttachment").append(')') }

    override fun fromJson(reader: JsonReader): KusUploadAttachment? {
        var name: String? = null
        var contentType: String? = null
        var contentLength: Int? = null
        var fileBytes: ByteArray? = null
        var localFileUri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1, and both its name and its value must be consumed so
                    // the next read starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit null throws
                    // unexpectedNull with the field name and the reader's path.
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                }
                2 -> {
                    contentLength = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentLength", "contentLength", reader)
                }
                3 -> {
                    fileBytes = byteArrayAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fileBytes", "fileBytes", reader)
                }
                4 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // localFileUri null.
                    localFileUri = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required field that is still null was never seen. For example, input with only name
        // and contentType throws missingProperty for contentLength, because the checks run in
        // argument order.
        return KusUploadAttachment(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                contentType = contentType ?: throw Util.missingProperty("contentType",
                        "contentType", reader),
                contentLength = contentLength ?: throw Util.missingProperty("contentLength",
                        "contentLength", reader),
                fileBytes = fileBytes ?: throw Util.missingProperty("fileBytes", "fileBytes",
                        reader),
                localFileUri = localFileUri
        )
    }

    override fun toJson(writer: JsonWriter, value_: KusUploadAttachment?) {
        val value = Objects.requireNonNull<KusUploadAttachment>(value_,
                "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("contentLength")
        intAdapter.toJson(writer, value.contentLength)
        writer.name("fileBytes")
        byteArrayAdapter.toJson(writer, value.fileBytes)
        writer.name("localFileUri")
        // A null localFileUri goes to the writer as null instead of failing.
        nullableStringAdapter.toJson(writer, value.localFileUri)
        writer.endObject()
    }
}
