/*
 * Converts KusArticleFeedbackResponse to and from JSON for its three serialized properties,
 * leaving the transient id out in both directions. Because id has a default value, fromJson cannot
 * simply call the primary constructor. Instead, it finds Kotlin's synthetic defaults constructor
 * by reflection and caches it in constructorRef. It then passes a bitmask that tells the
 * constructor which defaults to apply. toJson writes rating, suggestedReasons and writtenFeedback
 * in that order.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KusArticleFeedbackResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusArticleFeedbackResponse>() {
  /**
   * Volatile so that a constructor found on one thread is visible to others. Two threads racing
   * here may both do the lookup, which only repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<KusArticleFeedbackResponse>? = null

  /**
   * Has no id entry, so an id key in the input falls to the -1 branch and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "suggestedReasons",
      "writtenFeedback")

  private val kusRatingAdapter: JsonAdapter<KusRating> = moshi.adapter(KusRating::class.java,
      emptySet(), "rating")

  /**
   * The parameterized List-of-String type keeps the element type, so each entry is read through
   * Moshi's string handling.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "suggestedReasons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "writtenFeedback")

  override fun toString(): String = "GeneratedJsonAdapter(KusArticleFeedbackResponse)"

  /**
   * Optional keys that are absent leave their locals null, and duplicate keys keep their last
   * value.
   */
  override fun fromJson(reader: JsonReader): KusArticleFeedbackResponse {
    // All bits set, so the default constructor fills in the default id.
    val mask0 = -1
    var rating: KusRating? = null
    var suggestedReasons: List<String>? = null
    var writtenFeedback: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null rating throws unexpectedNull here. An absent one is caught after
          // the loop.
          rating = kusRatingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
        }
        1 -> suggestedReasons = nullableListOfStringAdapter.fromJson(reader)
        2 -> writtenFeedback = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the four property types, then an Int mask, then the marker type, which is
    // the shape of the synthetic defaults constructor. If properties are added or reordered, this
    // list must change with them, or getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<KusArticleFeedbackResponse> = this.constructorRef
        ?: KusArticleFeedbackResponse::class.java.getDeclaredConstructor(String::class.java,
        KusRating::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The first null stands in for id and is ignored because its mask bit is set. The trailing
    // null fills the marker slot.
    return localConstructor.newInstance(
        null,
        rating ?: throw Util.missingProperty("rating", "rating", reader),
        suggestedReasons,
        writtenFeedback,
        mask0,
        null
    )
  }

  /**
   * id is never written, so a round trip through this adapter gives back an object whose id is its
   * declared default.
   */
  override fun toJson(writer: JsonWriter, value: KusArticleFeedbackResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    kusRatingAdapter.toJson(writer, value.rating)
    writer.name("suggestedReasons")
    nullableListOfStringAdapter.toJson(writer, value.suggestedReasons)
    writer.name("writtenFeedback")
    nullableStringAdapter.toJson(writer, value.writtenFeedback)
    writer.endObject()
  }
}
