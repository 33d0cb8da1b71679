/*
 * Converts KusConversationEndNetworkPostBody to and from a JSON object with the keys "locked" and
 * "lockReason" through Moshi. Reading walks the keys and skips unknown ones. It records in a bit
 * mask whether "locked" was supplied, then builds the value through the Kotlin default-arguments
 * constructor, which it finds by reflection and caches. Writing emits both keys in the same order
 * every time.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusConversationEndNetworkPostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusConversationEndNetworkPostBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("locked", "lockReason")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "locked")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "lockReason")

    @Volatile
    private var constructorRef: Constructor<KusConversationEndNetworkPostBody>? = null

    override fun fromJson(reader: JsonReader): KusConversationEndNetworkPostBody {
        var locked: Boolean? = false
        var lockReason: String? = null
        // Every mask bit starts set, meaning "use this parameter's default". Reading "locked"
        // clears bit 0, so mask0 goes from -1 to -2 and the constructor takes the parsed value
        // instead of its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked",
                            "locked", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                // lockReason has no mask bit, so it must be supplied. A JSON null throws here, and
                // an absent key throws missingProperty when the constructor arguments are built.
                1 -> lockReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockReason",
                        "lockReason", reader)
            }
        }
        reader.endObject()
        // The constructor is looked up once and kept in the volatile field. Two threads racing on
        // the first call may each look it up, and each stores the same constructor.
        val localConstructor: Constructor<KusConversationEndNetworkPostBody> =
            this.constructorRef ?:
                KusConversationEndNetworkPostBody::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            locked,
            lockReason ?: throw Util.missingProperty("lockReason", "lockReason", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: KusConversationEndNetworkPostBody?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.name("lockReason")
        stringAdapter.toJson(writer, value_.lockReason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusConversationEndNetworkPostBody)"
    }
}
