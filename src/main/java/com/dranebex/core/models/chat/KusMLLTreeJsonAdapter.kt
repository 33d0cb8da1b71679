/*
 * Converts KusMLLTree to and from a JSON object whose single key, tree, holds the root
 * KusMLLChild. fromJson ignores any other keys, throws if tree is null or absent, and calls the
 * plain constructor because tree has no default.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusMLLTreeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusMLLTree>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tree")

  private val kusMLLChildAdapter: JsonAdapter<KusMLLChild> = moshi.adapter(KusMLLChild::class.java,
      emptySet(), "tree")

  override fun fromJson(reader: JsonReader): KusMLLTree {
    var tree: KusMLLChild? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If tree appears more than once, the last value read wins.
        0 -> tree = kusMLLChildAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tree", "tree", reader)
      }
    }
    reader.endObject()
    // Example: an input of an empty object ends with tree still null, so missingProperty is
    // thrown.
    return KusMLLTree(
        tree = tree ?: throw Util.missingProperty("tree", "tree", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: KusMLLTree?) {
    value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("tree")
    kusMLLChildAdapter.toJson(writer, value.tree)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("KusMLLTree").append(')') }
}
