/*
 * Moshi adapter for KusListMessageTemplate that handles only the "body" and "actions" keys. Any
 * other key in the input is skipped, and toJson writes just these two keys. The template type is
 * set by the class through its superclass constructor, not read from JSON. Both keys are required
 * and must not be null.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KusListMessageTemplateJsonAdapter
    constructor(
        moshi: Moshi,
    ) : JsonAdapter<KusListMessageTemplate>() {

    // Only these two names are matched: index 0 is body and index 1 is actions.
    private val options: JsonReader.Options = JsonReader.Options.of("body", "actions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")

    // Parsing of each element is handed to whatever adapter Moshi resolves for KusKObjectAction.
    private val listOfKusKObjectActionAdapter: JsonAdapter<List<KusKObjectAction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, KusKObjectAction::class.java),
        emptySet(), "actions")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): KusListMessageTemplate {
        reader.beginObject()
        var body: String? = null
        var actions: List<KusKObjectAction>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                    reader)
                // An empty actions array is allowed; only a JSON null or a missing key fails.
                1 -> actions = listOfKusKObjectActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                    "actions", reader)
            }
        }
        reader.endObject()
        // These checks run after endObject. So input with only {"body":"x"} is read completely
        // before it fails on actions.
        return KusListMessageTemplate(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter,
                        template: KusListMessageTemplate?) {
        if (template == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed, body first and then actions, whatever order the input used.
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, template.body)
        writer.name("actions")
        listOfKusKObjectActionAdapter.toJson(writer, template.actions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusListMessageTemplate)"
}
