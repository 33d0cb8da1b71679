/*
 * Converts KusKObjectAction to and from JSON with five keys. fromJson reads titleText and value as
 * required non-null strings and detailsText and imageUrl as nullable ones. valueType is an
 * optional string whose presence is tracked in a bit mask. A cached reflective constructor then
 * fills in the default for an unread valueType, and toJson writes all five keys in the same order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusKObjectActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KusKObjectAction>() {
    private val options: JsonReader.Options =

        JsonReader.Options.of(
            "titleText",
            "detailsText",
            "imageUrl",
            "value",
            "valueType",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "titleText",
        )

    /**
     * Same lookup as stringAdapter, and only the declared type differs. The null checks for the
     * required fields are done in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "detailsText",
        )

    /**
     * Holds the constructor found on the first fromJson, so later calls skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<KusKObjectAction>? = null

    override fun fromJson(reader: JsonReader): KusKObjectAction {
        var titleText: String? = null
        var detailsText: String? = null
        var imageUrl: String? = null
        var value: String? = null
        var valueType: String? = null

        // A cleared bit marks a parameter that was read, so the constructor does not apply its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "titleText",
                                "titleText",
                                reader,
                            )
                }

                // detailsText and imageUrl accept null and never touch the mask, because they have
                // no defaults in KusKObjectAction.
                1 -> detailsText = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> {
                    value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "value_",
                                "value",
                                reader,
                            )
                }

                4 -> {
                    valueType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "valueType",
                                "valueType",
                                reader,
                            )
                    // valueType is parameter 4, so this clears bit 4: -1 and 0xffffffef gives
                    // 0xffffffef. Bits 0 to 3 stay set but are ignored, because those parameters
                    // declare no default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameter list mirrors the five properties in declaration order, followed by the Int
        // mask and the marker type that the default-argument constructor needs.
        val localConstructor: Constructor<KusKObjectAction> =
            constructorRef ?: KusKObjectAction::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // If valueType was absent it is still null here, but bit 4 is set, so the constructor
        // replaces it with "kobject". For example, {"titleText":"a","value":"b"} yields valueType
        // "kobject".
        return localConstructor.newInstance(
            titleText ?: throw Util.missingProperty(
                "titleText",
                "titleText",
                reader,
            ),
            detailsText,
            imageUrl,
            value ?: throw Util.missingProperty(
                "value_",
                "value",
                reader,
            ),
            valueType,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        action: KusKObjectAction?,
    ) {
        if (action == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleText")
        stringAdapter.toJson(
            writer,
            action.titleText,
        )
        // Nullable fields go through nullableStringAdapter, so a null detailsText or imageUrl does
        // not throw.
        writer.name("detailsText")
        nullableStringAdapter.toJson(
            writer,
            action.detailsText,
        )
        writer.name("imageUrl")
        nullableStringAdapter.toJson(
            writer,
            action.imageUrl,
        )
        writer.name("value")
        stringAdapter.toJson(
            writer,
            action.value,
        )
        writer.name("valueType")
        stringAdapter.toJson(
            writer,
            action.valueType,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusKObjectAction)"
}
