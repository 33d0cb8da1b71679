/*
 * Reads and writes KusArticleFeedbackPostBody as a two-key JSON object, handing each value to a
 * delegate adapter that Moshi supplies at construction. rating is mandatory: fromJson throws if it
 * is JSON null or absent, while knowledgeBaseId may be null or missing. Names outside the options
 * table are skipped, so extra keys do not break parsing.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KusArticleFeedbackPostBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusArticleFeedbackPostBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "knowledgeBaseId")

  private val kusRatingAdapter: JsonAdapter<KusRating> = moshi.adapter(KusRating::class.java,
      emptySet(), "rating")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "knowledgeBaseId")

  override fun toString(): String = "GeneratedJsonAdapter(KusArticleFeedbackPostBody)"

  override fun fromJson(reader: JsonReader): KusArticleFeedbackPostBody {
    // Nullable here only so that an absent rating can be detected after the loop. The constructor
    // receives it as non-null.
    var rating: KusRating? = null
    var knowledgeBaseId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null rating fails at once through unexpectedNull, so {"rating": null}
          // throws before any later key is read.
          rating = kusRatingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
        }
        1 -> knowledgeBaseId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty covers the other failure, a body such as {"knowledgeBaseId":"x"} that has no
    // rating key at all.
    return KusArticleFeedbackPostBody(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        knowledgeBaseId = knowledgeBaseId
    )
  }

  /**
   * Writes rating first, then knowledgeBaseId. The reader does not rely on this order because it
   * matches names, not positions.
   */
  override fun toJson(writer: JsonWriter, value: KusArticleFeedbackPostBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    kusRatingAdapter.toJson(writer, value.rating)
    writer.name("knowledgeBaseId")
    nullableStringAdapter.toJson(writer, value.knowledgeBaseId)
    writer.endObject()
  }
}
