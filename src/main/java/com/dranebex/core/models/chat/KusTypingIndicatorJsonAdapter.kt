/*
 * Converts KusTypingIndicator to and from JSON with the keys conversationId, userId and status;
 * the user property is never read or written. fromJson requires both ids as non-null strings and
 * records in a bit mask whether status appeared. It passes everything to the class's synthetic
 * default-applying constructor, which it looks up once by reflection and caches in constructorRef.
 * toJson writes the three keys in order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusTypingIndicatorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusTypingIndicator>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "userId", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    private val kusTypingStatusAdapter: JsonAdapter<KusTypingStatus> = moshi.adapter(KusTypingStatus::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<KusTypingIndicator>? = null

    override fun toString(): String = "GeneratedJsonAdapter(KusTypingIndicator)"

    override fun fromJson(reader: JsonReader): KusTypingIndicator {
        reader.beginObject()
        var conversationId: String? = null
        var userId: String? = null
        var status: KusTypingStatus? = null
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    if (conversationId == null) {
                        throw Util.unexpectedNull("conversationId", "conversationId", reader)
                    }
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                2 -> {
                    status = kusTypingStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    // Bit 3 matches status as the fourth constructor parameter; user is the third.
                    // Bit 2 is never cleared, so user always takes its default of null. If status
                    // is absent, bit 3 stays set and status becomes TYPING_UNKNOWN.
                    mask0 = mask0 and 0xFFFFFFF7L.toInt()
                }
            }
        }
        reader.endObject()

        // Synthetic constructor that applies defaults for the bits still set in mask0
        val constructor = constructorRef ?: KusTypingIndicator::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            KusUser::class.java,
            KusTypingStatus::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        val args = arrayOfNulls<Any>(6)
        // The missingProperty checks run only after the constructor lookup. A body that lacks an
        // id therefore still triggers the reflection on the first call before it throws.
        args[0] = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader)
        args[1] = userId ?: throw Util.missingProperty("userId", "userId", reader)
        args[2] = null // user
        args[3] = status
        args[4] = mask0
        args[5] = null

        return constructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value_: KusTypingIndicator?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("status")
        kusTypingStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
