/*
 * Reads and writes the wrapper object {"meta": {...}} for KusChatAttachmentMeta, passing the inner
 * object to the adapter Moshi supplies for KusChatAttachmentMetaFields. The meta key is required
 * and may not be null, and every other key is skipped. Output holds that one key only.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusChatAttachmentMetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusChatAttachmentMeta>() {
    /**
     * selectName gives 0 for meta and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta")

    private val kusChatAttachmentMetaFieldsAdapter: JsonAdapter<KusChatAttachmentMetaFields> =
        moshi.adapter(
            KusChatAttachmentMetaFields::class.java, kotlin.collections.setOf<Annotation>(),
            "meta"
        )

    override fun fromJson(reader: JsonReader): KusChatAttachmentMeta {
        var meta: KusChatAttachmentMetaFields? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The delegate parses the whole nested object, so a missing or null provider
                    // or upload fails there with a deeper path such as $.meta.upload.
                    meta = kusChatAttachmentMetaFieldsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "meta", "meta",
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
        // For {"other":1} the loop skips other, and this check then reports meta as missing.
        return KusChatAttachmentMeta(
            meta = meta ?: throw Util.missingProperty(
                "meta",
                "meta",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: KusChatAttachmentMeta?) {
        // Null is refused rather than written, so nullable use needs nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("meta")
        kusChatAttachmentMetaFieldsAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${KusChatAttachmentMeta::class.java.simpleName})"
}
