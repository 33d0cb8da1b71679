/*
 * Reads and writes a PubNubKeySet as a JSON object with two required string keys, publishKey and
 * subscribeKey. A single String adapter handles both values, and unknown keys are skipped. Neither
 * field has a default, so the constructor is called directly, with no mask or reflection.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusChatSetting_PubNubKeySetJsonAdapter(moshi: Moshi) : JsonAdapter<KusChatSetting.PubNubKeySet>() {
    /**
     * Positions 0 and 1 here are the branch numbers matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("publishKey", "subscribeKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publishKey")

    override fun fromJson(reader: JsonReader): KusChatSetting.PubNubKeySet {
        reader.beginObject()
        var publishKey: String? = null
        var subscribeKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails at once, while a key that never appears fails after
                // endObject through missingProperty.
                0 -> publishKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishKey", "publishKey", reader)
                1 -> subscribeKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribeKey", "subscribeKey", reader)
            }
        }
        reader.endObject()
        return KusChatSetting.PubNubKeySet(
            publishKey ?: throw Util.missingProperty("publishKey", "publishKey", reader),
            subscribeKey ?: throw Util.missingProperty("subscribeKey", "subscribeKey", reader),
        )
    }

    /**
     * Null input throws rather than writing JSON null; nullable uses need nullSafe().
     */
    override fun toJson(writer: JsonWriter, set: KusChatSetting.PubNubKeySet?) {
        if (set == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publishKey")
        stringAdapter.toJson(writer, set.publishKey)
        writer.name("subscribeKey")
        stringAdapter.toJson(writer, set.subscribeKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusChatSetting.PubNubKeySet)"
}
