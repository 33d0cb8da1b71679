/*
 * Converts KusArticleFeedbackPatchBody to and from a JSON object whose two keys match the property
 * names. Reading checks each key against a prebuilt options table and passes its value to a
 * delegate adapter that Moshi supplies once, at construction. Writing emits both names in a fixed
 * order. The delegates decide how a null property value appears.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class KusArticleFeedbackPatchBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusArticleFeedbackPatchBody>() {
  /**
   * selectName returns the index of a matched string, so 0 maps to writtenFeedback and 1 to
   * suggestedReasons below. Reordering these strings means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("writtenFeedback",
      "suggestedReasons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "writtenFeedback")

  /**
   * Built from a parameterized List-of-String type because MutableList::class.java alone would
   * lose the element type needed to read each entry as a string.
   */
  private val nullableListOfStringAdapter: JsonAdapter<MutableList<String?>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "suggestedReasons")

  override fun toString(): String = "GeneratedJsonAdapter(KusArticleFeedbackPatchBody)"

  /**
   * Keys absent from the object leave their locals null. A key seen twice keeps its last value,
   * since each branch simply overwrites the local.
   */
  override fun fromJson(reader: JsonReader): KusArticleFeedbackPatchBody {
    var writtenFeedback: String? = null
    var suggestedReasons: MutableList<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> writtenFeedback = nullableStringAdapter.fromJson(reader)
        1 -> suggestedReasons = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested arrays and objects included, so a name
          // outside options does not fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusArticleFeedbackPatchBody(
        writtenFeedback = writtenFeedback,
        suggestedReasons = suggestedReasons
    )
  }

  /**
   * Accepts only a non-null body. Both names are written on every call, whatever the property
   * values are.
   */
  override fun toJson(writer: JsonWriter, value: KusArticleFeedbackPatchBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writtenFeedback")
    nullableStringAdapter.toJson(writer, value.writtenFeedback)
    writer.name("suggestedReasons")
    nullableListOfStringAdapter.toJson(writer, value.suggestedReasons)
    writer.endObject()
  }
}
