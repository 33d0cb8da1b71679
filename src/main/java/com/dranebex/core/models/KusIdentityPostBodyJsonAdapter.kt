/*
 * Converts KusIdentityPostBody to and from a single-key JSON object. fromJson walks the object,
 * keeps only externalToken and skips every other key, then builds the body; toJson writes that one
 * key.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KusIdentityPostBodyJsonAdapter(moshi: Moshi) : JsonAdapter<KusIdentityPostBody>() {
    private val options = JsonReader.Options.of("externalToken")

    /**
     * Non-null String adapter, since externalToken is required.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "externalToken")

    override fun fromJson(reader: JsonReader): KusIdentityPostBody {
        var externalToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull at once, and a missing key is caught
                // after the loop by missingProperty. Example: {"externalToken":null} fails here,
                // while {} fails at construction.
                0 -> externalToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("externalToken", "externalToken", reader)

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusIdentityPostBody(
                externalToken
                        ?: throw Util.missingProperty("externalToken", "externalToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusIdentityPostBody?) {
        // A null body throws here; callers needing null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalToken")
        stringAdapter.toJson(writer, value.externalToken)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(KusIdentityPostBody)"
    }
}
