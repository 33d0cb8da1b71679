/*
 * Reads and writes KusPubNubAuthBody as JSON with a single authOrgKeysets field. fromJson records
 * in a bit mask whether the key appeared. It then calls the Kotlin default-argument constructor,
 * which applies the default for any parameter whose bit is still set. toJson always writes the
 * field.
 */
package com.dranebex.core.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class KusPubNubAuthBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KusPubNubAuthBody>() {

    /**
     * Name table for selectName: index 0 is authOrgKeysets, and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authOrgKeysets")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "authOrgKeysets")

    @Volatile
    private var constructorRef: Constructor<KusPubNubAuthBody>? = null

    override fun fromJson(reader: JsonReader): KusPubNubAuthBody? {
        // This placeholder reaches the constructor only when the key is absent, and then the mask
        // tells it to use the default instead.
        var authOrgKeysetsValue: Boolean? = false
        // All bits start set, meaning every parameter takes its default. For example, {} keeps
        // mask -1 and yields true, while {"authOrgKeysets": false} clears bit 0, making mask -2,
        // and yields false.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default.
                    authOrgKeysetsValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authOrgKeysets", "authOrgKeysets", reader)
                    // Clear bit 0 so the default value is not applied
                    mask = mask and 4294967294L.toInt()
                }

                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The signature is (Boolean, int mask, marker), matching the constructor Kotlin emits for
        // a class with default parameters.
        val ctor = constructorRef ?: KusPubNubAuthBody::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        return ctor.newInstance(authOrgKeysetsValue, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: KusPubNubAuthBody?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("authOrgKeysets")
        booleanAdapter.toJson(writer, value.authOrgKeysets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusPubNubAuthBody)"
}
