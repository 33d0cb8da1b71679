/*
 * Converts KusKbCategory to and from a JSON object. fromJson reads each known key into a local and
 * skips unknown keys. It then builds the object through Kotlin's synthetic defaults constructor,
 * so absent defaulted fields keep their declared defaults, and a bit mask records which of those
 * fields were present. The constructor is found by reflection and cached after first use. toJson
 * writes every non-transient property in declaration order and leaves subcategories and articles
 * out.
 */
package com.dranebex.core.models.kb

import com.dranebex.core.adapters.moshi.KusDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class KusKbCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<KusKbCategory>() {
    /**
     * Key order fixes the index that selectName returns, so it must match the when branches in
     * fromJson; reordering or inserting a key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title", "description", "disabled", "positions", "categoryPositions", "parent", "createdAt",
            "updatedAt", "published", "deleted", "rawJson")

    /**
     * Non-null String adapter used only for id; a JSON null there throws rather than being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by title, description and parent, which all accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Uses the boxed Boolean type so a JSON null can be read; shared by disabled and deleted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

    /**
     * One adapter serves both positions and categoryPositions; it can still return null for a JSON
     * null, which fromJson turns into an exception.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "positions")

    @field:KusDate
    private val longAtKusDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            Types.getFieldJsonQualifierAnnotations(KusKbCategoryJsonAdapter::class.java, "longAtKusDateAdapter"),
            "createdAt")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "published")

    /**
     * Reads rawJson as generic Moshi values (maps, lists, strings, numbers, booleans or null),
     * whatever the JSON holds there.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "rawJson")

    @Volatile
    private var constructorRef: Constructor<KusKbCategory>? = null

    /**
     * A null local means the key has not been seen yet. Required fields still null after the loop
     * raise missingProperty, while a JSON null on a non-null field raises unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): KusKbCategory {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var disabled: Boolean? = null
        var positions: List<String>? = null
        var categoryPositions: List<String>? = null
        var parent: String? = null
        var createdAt: Long? = null
        var updatedAt: Long? = null
        var published: Boolean? = null
        var deleted: Boolean? = null
        var rawJson: Any? = null
        // A cleared bit marks a parameter read from JSON; set bits let the constructor apply its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, including nested values, so the reader
                    // stays aligned for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // id is parameter 0, so bit 0 is cleared; when id is absent, its constructor
                    // default applies instead.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    disabled = nullableBooleanAdapter.fromJson(reader)
                    // disabled is parameter 3; the bit is cleared even for a JSON null, so an
                    // explicit null overrides the false default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> positions =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positions", "positions", reader)
                5 -> categoryPositions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryPositions",
                    "categoryPositions",
                    reader
                )
                6 -> parent = nullableStringAdapter.fromJson(reader)
                7 -> createdAt =
                    longAtKusDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                8 -> updatedAt =
                    longAtKusDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                9 -> published =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published", "published", reader)
                10 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    // deleted is parameter 10 (0x400) and follows the same rule as disabled.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    rawJson = nullableAnyAdapter.fromJson(reader)
                    // rawJson is parameter 13 (0x2000); parameters 11 and 12, subcategories and
                    // articles, never appear in options, so their bits stay set and they take the
                    // null default.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list mirrors the data class constructor, followed by the Int mask and the
        // defaults marker, and must change whenever a property is added, removed or retyped.
        val localConstructor: Constructor<KusKbCategory> = this.constructorRef
            ?: KusKbCategory::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required fields are checked here in argument order, so the first missing one is the one
        // reported. The two nulls after deleted fill subcategories and articles, whose defaults
        // win because their bits are set; the trailing null is the marker argument.
        return localConstructor.newInstance(
            id,
            title,
            description,
            disabled,
            positions ?: throw Util.missingProperty("positions", "positions", reader),
            categoryPositions ?: throw Util.missingProperty(
                "categoryPositions",
                "categoryPositions",
                reader
            ),
            parent,
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            published ?: throw Util.missingProperty("published", "published", reader),
            deleted,
            null,
            null,
            rawJson,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected, so nullable values must be written through nullSafe. Keys are
     * written in declaration order, and subcategories and articles are never written.
     */
    override fun toJson(writer: JsonWriter, value_: KusKbCategory?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.disabled)
        writer.name("positions")
        listOfStringAdapter.toJson(writer, value_.positions)
        writer.name("categoryPositions")
        listOfStringAdapter.toJson(writer, value_.categoryPositions)
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value_.parent)
        writer.name("createdAt")
        longAtKusDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        longAtKusDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("published")
        booleanAdapter.toJson(writer, value_.published)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value_.rawJson)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusKbCategory)"
}
