/*
 * Converts KusKbArticle to and from JSON objects with Moshi, using delegate adapters built once
 * from the given Moshi instance. fromJson reads keys in any order into locals and records in a bit
 * mask which defaulted fields were seen. It then builds the article through a reflectively found,
 * cached constructor that takes that mask. toJson writes every key except id, so an article
 * written and read back returns with an empty id.
 */
package com.dranebex.core.models.kb

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KusKbArticleJsonAdapter(moshi: Moshi) : JsonAdapter<KusKbArticle>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; a race between threads at
     * most repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KusKbArticle>? = null

    /**
     * Positions here are the indexes selectName returns and the when branches match on; id is
     * absent, so an id key in the input is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article",
            "title", "metaDescription", "htmlBody", "lang", "published", "scope", "updatedAt",
            "version", "kbUrl", "knowledgeBaseId", "slug", "hash", "rawJson")

    /**
     * One nullable-string adapter is shared by articleId, htmlBody, kbUrl and knowledgeBaseId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "articleId")

    /**
     * Shared by title, lang, slug and hash; it can still return null for a JSON null, which each
     * caller turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "metaDescription")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "published")

    private val kBArticleScopeAdapter: JsonAdapter<KusKbArticle.KBArticleScope> =
            moshi.adapter(KusKbArticle.KBArticleScope::class.java, emptySet(), "scope")

    // The qualifier annotations are read back from this field by name.
    @field:KusOptionalDate
    private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType,
            Types.getFieldJsonQualifierAnnotations(KusKbArticleJsonAdapter::class.java,
            "nullableLongAtKusOptionalDateAdapter"), "updatedAt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "version")

    override fun toString(): String = "GeneratedJsonAdapter(" + "KusKbArticle" + ")"

    override fun fromJson(reader: JsonReader): KusKbArticle {
        // Kept when the key is absent; bit 6 of mask0 then stays set and the constructor uses the
        // default true instead.
        var published: Boolean? = false
        reader.beginObject()
        // Bits left set mark parameters that take their default value.
        var mask0 = -1
        var articleId: String? = null
        var title: String? = null
        var metaDescription: Any? = null
        var htmlBody: String? = null
        var lang: String? = null
        var scope: KusKbArticle.KBArticleScope? = null
        var updatedAt: Long? = null
        var version: Long? = null
        var kbUrl: String? = null
        var knowledgeBaseId: String? = null
        var slug: String? = null
        var hash: String? = null
        var rawJson: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> articleId = nullableStringAdapter.fromJson(reader)
                // Required field: an explicit JSON null fails here with unexpectedNull, while an
                // absent key fails after the loop with missingProperty.
                1 -> title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                                "title", reader)
                2 -> {
                    metaDescription = nullableAnyAdapter.fromJson(reader)
                    // Clears bit 3, metaDescription's position among the constructor parameters
                    // counting id as 0, so the value read is used even when it is null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> htmlBody = nullableStringAdapter.fromJson(reader)
                4 -> lang =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                                reader)
                5 -> {
                    published =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published",
                                    "published", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                6 -> {
                    scope =
                            kBArticleScopeAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("scope", "scope", reader)
                    // Clears bit 7 (0x80); without a scope key the bit stays set and the article
                    // gets Public.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                // A null or absent updatedAt both leave it null; the conversion is whatever
                // adapter Moshi supplies for the KusOptionalDate qualifier.
                7 -> updatedAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
                8 -> version =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                                "version", reader)
                9 -> kbUrl = nullableStringAdapter.fromJson(reader)
                10 -> knowledgeBaseId = nullableStringAdapter.fromJson(reader)
                11 -> slug =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
                                reader)
                12 -> hash =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
                                reader)
                13 -> {
                    rawJson = nullableAnyAdapter.fromJson(reader)
                    // Clears bit 14 (0x4000), rawJson being the last property parameter.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup lists all 15 properties in declaration order, then the Int mask and the
        // marker type, matching Kotlin's defaults-aware constructor; any change to the class's
        // properties must be mirrored here.
        val localConstructor: Constructor<KusKbArticle> = this.constructorRef
                ?: KusKbArticle::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Any::class.java, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType,
                        KusKbArticle.KBArticleScope::class.java, Long::class.javaObjectType,
                        Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Any::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // id is passed as null with bit 0 never cleared, so it always gets the empty default; for
        // example, input lacking published and scope leaves bits 6 and 7 set, giving published
        // true and scope Public.
        return localConstructor.newInstance(
                null,
                articleId,
                title ?: throw Util.missingProperty("title", "title", reader),
                metaDescription,
                htmlBody,
                lang ?: throw Util.missingProperty("lang", "lang", reader),
                published,
                scope,
                updatedAt,
                version ?: throw Util.missingProperty("version", "version", reader),
                kbUrl,
                knowledgeBaseId,
                slug ?: throw Util.missingProperty("slug", "slug", reader),
                hash ?: throw Util.missingProperty("hash", "hash", reader),
                rawJson,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: KusKbArticle?) {
        // A null article cannot be written here; wrapping the adapter with nullSafe is the route
        // for nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property except id is written on each call, nullable ones included, in the same
        // order as the options list.
        writer.beginObject()
        writer.name("article")
        nullableStringAdapter.toJson(writer, value.articleId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("metaDescription")
        nullableAnyAdapter.toJson(writer, value.metaDescription)
        writer.name("htmlBody")
        nullableStringAdapter.toJson(writer, value.htmlBody)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("published")
        booleanAdapter.toJson(writer, value.published)
        writer.name("scope")
        kBArticleScopeAdapter.toJson(writer, value.scope)
        writer.name("updatedAt")
        nullableLongAtKusOptionalDateAdapter.toJson(writer, value.updatedAt)
        writer.name("version")
        longAdapter.toJson(writer, value.version)
        writer.name("kbUrl")
        nullableStringAdapter.toJson(writer, value.kbUrl)
        writer.name("knowledgeBaseId")
        nullableStringAdapter.toJson(writer, value.knowledgeBaseId)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value.rawJson)
        writer.endObject()
    }
}
