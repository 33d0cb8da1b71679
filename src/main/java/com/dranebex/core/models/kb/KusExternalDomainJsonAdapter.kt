/*
 * Converts KusExternalDomain to and from JSON with Moshi, reading its one key through a String
 * adapter looked up at construction. Because domainName is optional, neither a missing key nor a
 * JSON null fails; both yield a domain with a null name, and unknown keys are skipped.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class KusExternalDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusExternalDomain>() {

    private val options: JsonReader.Options = JsonReader.Options.of("domainName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "domainName")

    override fun fromJson(reader: JsonReader): KusExternalDomain {
        var domainName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    domainName = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {} and {"other": 5} both produce KusExternalDomain(null).
        return KusExternalDomain(
            domainName = domainName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: KusExternalDomain?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With Moshi's default writer, a null domainName drops the key, so the output is {}.
        writer.beginObject()
        writer.name("domainName")
        nullableStringAdapter.toJson(writer, value.domainName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusExternalDomain)"
    }
}
