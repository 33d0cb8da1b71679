/*
 * Converts KusAssistantRule to and from a JSON object by handing each field to a Moshi adapter
 * built once in the constructor. Reading matches each key to an index in a fixed option table and
 * skips keys it does not know. Writing always emits all four keys in a fixed order.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KusAssistantRuleJsonAdapter(moshi: Moshi) : JsonAdapter<KusAssistantRule>() {
  /**
   * The indices 0–3 follow this key order, and the when branches in fromJson rely on them, so
   * reordering here means reordering those branches too.
   */
  private val options = JsonReader.Options.of("name", "id", "criteria", "actions")

  /**
   * Both name and id use this one adapter.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  private val nullableKusCriteriaAdapter =
      moshi.adapter<KusCriteria?>(KusCriteria::class.java, emptySet(), "criteria")

  private val nullableListOfKusAssistantActionAdapter =
      moshi.adapter<List<KusAssistantAction>?>(
          Types.newParameterizedType(List::class.java, KusAssistantAction::class.java),
          emptySet(),
          "actions")

  override fun fromJson(reader: JsonReader): KusAssistantRule {
    reader.beginObject()
    var name: String? = null
    var id: String? = null
    var criteria: KusCriteria? = null
    var actions: List<KusAssistantAction>? = null

    while (reader.hasNext()) {
      // For a key not in options, selectName returns -1. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> criteria = nullableKusCriteriaAdapter.fromJson(reader)
        3 -> actions = nullableListOfKusAssistantActionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen stay null. For example, {"id":"7"} yields name, criteria and actions all
    // null.
    return KusAssistantRule(
        name = name,
        id = id,
        criteria = criteria,
        actions = actions,
    )
  }

  override fun toJson(writer: JsonWriter, value_: KusAssistantRule?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("criteria")
    nullableKusCriteriaAdapter.toJson(writer, value_.criteria)
    writer.name("actions")
    nullableListOfKusAssistantActionAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusAssistantRule)"
}
