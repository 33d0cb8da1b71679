/*
 * Converts KusKbDeflectMessageTemplate to and from JSON using the keys body, actions and
 * followupText, all required and non-null. The articles property never appears in JSON. fromJson
 * passes null for it and leaves its mask bit set, so the cached reflective constructor fills in
 * the empty-list default, and toJson does not write it. Action lists go through a Moshi adapter
 * for List<KusMessageAction>.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusKbDeflectMessageTemplateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KusKbDeflectMessageTemplate>() {
    private val options: JsonReader.Options =

        JsonReader.Options.of(
            "body",
            "actions",
            "followupText",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "body",
        )

    /**
     * Built from a parameterized List<KusMessageAction> type so Moshi resolves an adapter for the
     * element type. A JSON null for actions is rejected in fromJson.
     */
    private val listOfKusMessageActionAdapter: JsonAdapter<List<KusMessageAction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                KusMessageAction::class.java,
            ),
            emptySet(),
            "actions",
        )

    @Volatile
    private var constructorRef: Constructor<KusKbDeflectMessageTemplate>? = null

    override fun fromJson(reader: JsonReader): KusKbDeflectMessageTemplate {
        var body: String? = null
        var actions: List<KusMessageAction>? = null
        var followupText: String? = null

        // The transient articles are never read, so every default stays applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys, including any articles key, map to -1 and are skipped, so incoming
            // articles data is discarded.
            when (reader.selectName(options)) {
                0 -> {
                    body =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "body",
                                "body",
                                reader,
                            )
                }

                1 -> {
                    actions =
                        listOfKusMessageActionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "actions",
                                "actions",
                                reader,
                            )
                }

                2 -> {
                    followupText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "followupText",
                                "followupText",
                                reader,
                            )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The four property types come in declaration order, with articles as the second List,
        // followed by the Int mask and the marker.
        val localConstructor: Constructor<KusKbDeflectMessageTemplate> =
            constructorRef ?: KusKbDeflectMessageTemplate::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: for {"body":"b","actions":[],"followupText":"f"} the mask is still -1, so bit 2
        // is set and the null passed for articles becomes emptyList(). A missing body, actions or
        // followupText throws instead.
        return localConstructor.newInstance(
            body ?: throw Util.missingProperty(
                "body",
                "body",
                reader,
            ),
            actions ?: throw Util.missingProperty(
                "actions",
                "actions",
                reader,
            ),
            null,
            followupText ?: throw Util.missingProperty(
                "followupText",
                "followupText",
                reader,
            ),
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        template: KusKbDeflectMessageTemplate?,
    ) {
        // Null input throws, so writing a nullable value requires wrapping the adapter with
        // nullSafe.
        if (template == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(
            writer,
            template.body,
        )
        // articles is not written, so a round trip through this adapter loses any articles set on
        // the instance.
        writer.name("actions")
        listOfKusMessageActionAdapter.toJson(
            writer,
            template.actions,
        )
        writer.name("followupText")
        stringAdapter.toJson(
            writer,
            template.followupText,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusKbDeflectMessageTemplate)"
}
