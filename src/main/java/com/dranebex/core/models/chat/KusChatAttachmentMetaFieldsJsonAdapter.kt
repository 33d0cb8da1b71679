/*
 * Converts between KusChatAttachmentMetaFields and a JSON object with the keys provider and
 * upload. fromJson walks the object once, fills one nullable local per key, and hands the upload
 * value to the nested adapter. It builds the result only after both keys were seen. toJson writes
 * the same two keys in a fixed order, whatever order they had when read.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusChatAttachmentMetaFieldsJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusChatAttachmentMetaFields>() {
    /**
     * selectName returns the position of a matched name in this list, so 0 means provider and 1
     * means upload. Reordering the list requires renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "upload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.setOf<Annotation>(),
        "provider"
    )

    private val kusChatAttachmentMetaUploadFieldsAdapter: JsonAdapter<KusChatAttachmentMetaUploadFields> =
        moshi.adapter(
            KusChatAttachmentMetaUploadFields::class.java, kotlin.collections.setOf<Annotation>(),
            "upload"
        )

    override fun fromJson(reader: JsonReader): KusChatAttachmentMetaFields {
        var provider: String? = null
        var upload: KusChatAttachmentMetaUploadFields? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. An
            // explicit null throws at once and names its path, for example $.provider.
            when (reader.selectName(options)) {
                0 -> {
                    provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "provider",
                        "provider",
                        reader
                    )
                }

                1 -> {
                    upload = kusChatAttachmentMetaUploadFieldsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "upload",
                            "upload",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After the unmatched name is skipped, its whole value is discarded, nested
                    // arrays or objects included. In {"provider":"p","x":[1],"upload":{...}} only
                    // x is dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is detected only here, after the whole object was consumed, whereas a null
        // value fails in the middle of the read.
        return KusChatAttachmentMetaFields(
            provider = provider ?: throw Util.missingProperty(
                "provider",
                "provider",
                reader
            ),
            upload = upload ?: throw Util.missingProperty(
                "upload",
                "upload",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: KusChatAttachmentMetaFields?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null, so a caller that must write null
            // wraps this adapter with nullSafe().
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("upload")
        kusChatAttachmentMetaUploadFieldsAdapter.toJson(writer, value.upload)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${KusChatAttachmentMetaFields::class.java.simpleName})"
}
