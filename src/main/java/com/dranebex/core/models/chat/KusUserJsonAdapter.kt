/*
 * Reads and writes KusUser as a JSON object with the keys id, rawJson, displayName and avatarUrl,
 * all of them nullable. fromJson keeps the values in locals and clears one bit of mask for each
 * key it sees. It then builds the user through KusUser's defaults-aware constructor, which it
 * finds by reflection and caches in constructorRef, so keys absent from the JSON take the data
 * class defaults. toJson always writes all four keys in a fixed order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("DEPRECATION")
class KusUserJsonAdapter(moshi: Moshi) : JsonAdapter<KusUser>() {
    private val options = JsonReader.Options.of("id", "rawJson", "displayName", "avatarUrl")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "rawJson")
    /**
     * This is filled on the first fromJson call. Concurrent first calls may each look the
     * constructor up and store it, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<KusUser>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("KusUser").append(')') }

    override fun fromJson(reader: JsonReader): KusUser? {
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask = -1
        var id: String? = null
        var rawJson: Any? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Only bit 0 is cleared here. For example, JSON with just id and avatarUrl
                    // ends with bits 0 and 3 cleared, so rawJson and displayName take their
                    // defaults.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    rawJson = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<KusUser>? = constructorRef
        // The parameter list is the four properties, then an int bitmask, then the marker type,
        // which matches the constructor Kotlin emits for default arguments. If the list does not
        // match, the lookup throws.
        val constructor: Constructor<KusUser> = localConstructor ?:
                KusUser::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(id, rawJson, displayName, avatarUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: KusUser?) {
        val value = Objects.requireNonNull<KusUser>(value_,
                "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value.rawJson)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }
}
