package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import pm.c_2

/**
 * Both keys are required and must be non-null strings; there are no defaults, so no mask or
 * synthetic constructor is needed.
 */
class KusChatSetting_PubNubKeySetJsonAdapter(moshi: Moshi) : JsonAdapter<KusChatSetting.PubNubKeySet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publishKey", "subscribeKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publishKey")

    override fun fromJson(reader: JsonReader): KusChatSetting.PubNubKeySet {
        reader.b()
        var publishKey: String? = null
        var subscribeKey: String? = null
        while (reader.m()) {
            when (reader.e0(options)) {
                -1 -> {
                    reader.h0()
                    reader.j0()
                }
                // A present-but-null key throws at once, while a missing key throws only after the
                // object closes.
                0 -> publishKey = stringAdapter.fromJson(reader) ?: throw c_2.n("publishKey", "publishKey", reader)
                1 -> subscribeKey = stringAdapter.fromJson(reader) ?: throw c_2.n("subscribeKey", "subscribeKey", reader)
            }
        }
        reader.d()
        return KusChatSetting.PubNubKeySet(
            publishKey ?: throw c_2.g("publishKey", "publishKey", reader),
            subscribeKey ?: throw c_2.g("subscribeKey", "subscribeKey", reader),
        )
    }

    /**
     * Always writes both keys in a fixed order, publishKey first.
     */
    override fun toJson(writer: nm.k_2, set: KusChatSetting.PubNubKeySet?) {
        if (set == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("publishKey")
        stringAdapter.toJson(writer, set.publishKey)
        writer.o("subscribeKey")
        stringAdapter.toJson(writer, set.subscribeKey)
        writer.k()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusChatSetting.PubNubKeySet)"
}
