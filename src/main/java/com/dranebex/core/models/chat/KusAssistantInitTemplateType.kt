/*
 * Every field is nullable, so an empty JSON object yields all-null values.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusAssistantInitTemplateType(
  val id: String?,
  val templateType: String?,
  val body: String?,
  val actions: Any?
)
