/*
 * Converts KusEmail to and from a JSON object with one required string key, email. fromJson skips
 * unknown keys and throws if email is null or absent. toJson rejects a null KusEmail and writes
 * the one field.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusEmailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KusEmail>() {
    private val options: JsonReader.Options =

        JsonReader.Options.of(
            "email",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    override fun fromJson(reader: JsonReader): KusEmail {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a name in options, or -1 for any other key. A
            // repeated email key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "email",
                                "email",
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

        // An email set to JSON null has already thrown above, so a null here means the key was
        // missing.
        return KusEmail(
            email = email
                ?: throw Util.missingProperty(
                    "email",
                    "email",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        email: KusEmail?,
    ) {
        // Null input is refused here, so callers writing nullable values must wrap the adapter
        // with nullSafe.
        if (email == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(
            writer,
            email.email,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusEmail)"
}
