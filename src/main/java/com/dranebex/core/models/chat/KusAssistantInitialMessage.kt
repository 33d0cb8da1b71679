/*
 * Requires meta and direction; the other four fields may be null, and importedAt is decoded
 * through the Long adapter qualified by KusOptionalDate.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusAssistantInitialMessage(
  val meta: KusAssistantInitTemplate,
  val direction: KusChatMessageDirection,
  val directionType: String?,
  @KusOptionalDate
  val importedAt: Long?,
  val lang: String?,
  val trackingId: String?
)
