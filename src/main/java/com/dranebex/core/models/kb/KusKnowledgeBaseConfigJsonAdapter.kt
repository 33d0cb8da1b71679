/*
 * Reads and writes KusKnowledgeBaseConfig as a JSON object with two optional nested fields and
 * hands each field to the adapter Moshi provides for its type. Unknown keys are skipped, and a
 * missing key and an explicit null both leave the field null.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class KusKnowledgeBaseConfigJsonAdapter(moshi: Moshi) : JsonAdapter<KusKnowledgeBaseConfig>() {
    /**
     * Index 0 is articleSurvey and index 1 is domain, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleSurvey", "domain")

    private val nullableKusArticleSurveyAdapter: JsonAdapter<KusArticleSurvey?> =
            moshi.adapter(KusArticleSurvey::class.java, emptySet(), "articleSurvey")

    private val nullableKusExternalDomainAdapter: JsonAdapter<KusExternalDomain?> =
            moshi.adapter(KusExternalDomain::class.java, emptySet(), "domain")

    override fun fromJson(reader: JsonReader): KusKnowledgeBaseConfig {
        var articleSurvey: KusArticleSurvey? = null
        var domain: KusExternalDomain? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> articleSurvey = nullableKusArticleSurveyAdapter.fromJson(reader)
                1 -> domain = nullableKusExternalDomainAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Neither field is required nor has a default, so the primary constructor is called
        // directly without a mask.
        return KusKnowledgeBaseConfig(
            articleSurvey = articleSurvey,
            domain = domain)
    }

    /**
     * Throws for a null config; both fields are always passed to the writer, nulls included, and
     * the writer's null handling decides whether null entries appear.
     */
    override fun toJson(writer: JsonWriter, value_: KusKnowledgeBaseConfig?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleSurvey")
        nullableKusArticleSurveyAdapter.toJson(writer, value_.articleSurvey)
        writer.name("domain")
        nullableKusExternalDomainAdapter.toJson(writer, value_.domain)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusKnowledgeBaseConfig)"
}
