/*
 * Extension functions turn PubNub results (live messages, signals, history and fetched messages)
 * into chat models by taking each payload's toString() as JSON and parsing it with the shared
 * Moshi instance. Every converter catches exceptions, logs them, and then returns null, returns a
 * fallback value or skips the item. Chat messages and satisfaction records also get the PubNub
 * timetoken set after parsing, through the two private helpers.
 */
package com.dranebex.core.models.pubnub

import com.dranebex.core.KusServiceLocator
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationMerge
import com.dranebex.core.models.chat.KusConversationMergeData
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult

/**
 * Read when this file's top-level state is first initialized, so KusServiceLocator.moshi must be
 * ready before any converter here is used.
 */
private val moshi = KusServiceLocator.moshi

internal fun PNMessageResult.asChatMessage(): KusChatMessage? {
  val json = message.toString()
  return json.convertToChatMessage(timetoken)
}

internal fun PNMessageResult.asConversation(): KusConversation? {
  return try {
    moshi.adapter(KusConversation::class.java).fromJson(message.toString())
  } catch (ex: Exception) {
    KusLog.kusLogError("Exception while converting PNMessageResult asConversation", ex)
    null
  }
}

internal fun PNMessageResult.asKusConversationMergeData(): KusConversationMergeData? {
  return try {
    // Returns only the nested data of the merge payload, or null if the payload parsed to null.
    moshi.adapter(KusConversationMerge::class.java).fromJson(message.toString())?.data
  } catch (ex: Exception) {
    KusLog.kusLogError("Exception while converting PNMessageResult asKusModel", ex)
    null
  }
}

/**
 * Parses each history entry twice: first as KusObjectBaseModel to read data.type, then as the
 * concrete model. Only chat messages and satisfaction responses are kept, so the list holds
 * KusChatMessage and KusSatisfaction objects in history order.
 */
internal fun PNHistoryResult.asList(): List<Any> {
  val result = mutableListOf<Any>()
  val modelAdapter = moshi.adapter(KusObjectBaseModel::class.java)
  messages.forEach { history: PNHistoryItemResult ->
    try {
      val kusModel = modelAdapter.fromJson(history.entry.toString())
      kusModel?.data?.let { data ->
        when (data.type) {
          KusModelType.CHAT_MESSAGE -> history.entry.toString().convertToChatMessage(history.timetoken)?.let { result.add(it) }
          // A satisfaction entry without a timetoken is dropped inside convertToSatisfaction.
          KusModelType.SATISFACTION_RESPONSE -> history.entry.toString().convertToSatisfaction(history.timetoken)?.let { result.add(it) }
          else -> {
            KusLog.kusLogDebug("Chat history contains message of invalid model ${data.type}")
          }
        }
      }
    } catch (ex: Exception) {
      // A bad entry is logged and skipped, and the loop goes on.
      KusLog.kusLogError("Exception while converting pubnub chat history", ex)
    }

  }
  return result
}

internal fun PNHistoryResult.asListOfClosedConversation(): List<KusConversation> {
  val kusConversationAdapter = moshi.adapter(KusConversation::class.java)
  return messages.mapNotNull {
    try {
      kusConversationAdapter.fromJson(it.entry.toString())
    } catch (ex: Exception) {
      KusLog.kusLogError("Exception while converting PNHistoryResult asListOfClosedConversation", ex, stackTrace = true)
      null
    }
  }.toList()
}

/**
 * Keyed by trimmed channel id; if a channel has several "read" events, the later one in the list
 * overwrites the earlier timetoken.
 */
internal fun PNFetchMessagesResult.asMapOfChannelWithTimeToken(customerId: String): Map<String, Long> {
  val channels = HashMap<String, Long>()
  this.channels.forEach { entry ->
    val channelId = entry.key
    entry.value.forEach {
      // A message without a string eventType throws and is logged, leaving the map unchanged for
      // that item.
      try {
        //We are only caring about "read" type messages
        if (it.message.asJsonObject["eventType"].asString == "read")
          channels[channelId.trim()] = it.timetoken
      } catch (ex: Exception) {
        KusLog.kusLogError("Exception while converting PNFetchMessagesResult asMapOfChannelWithTimeToken", ex, stackTrace = true)
      }
    }
  }

  return channels
}

/**
 * Signals that parse to null or fail fall back to TYPING_UNKNOWN, so callers always get a value.
 */
internal fun PNSignalResult.asTypingStatus(): KusTypingStatus {
  return try {
    moshi.adapter(KusTypingStatus::class.java).fromJson(message.toString())
      ?: KusTypingStatus.TYPING_UNKNOWN
  } catch (ex: Exception) {
    KusLog.kusLogError("Exception while converting PNSignalResult asTypingStatus", ex)
    KusTypingStatus.TYPING_UNKNOWN
  }
}

/**
 * The timetoken may be null here and is set as is, unlike satisfaction conversion, which requires
 * it.
 */
private fun String.convertToChatMessage(timetoken: Long?): KusChatMessage? {
  return try {
    moshi.adapter(KusChatMessage::class.java).fromJson(this)?.apply {
      pubnubTimetoken = timetoken
    }
  } catch (ex: Exception) {
    KusLog.kusLogError("Exception while converting json asChatMessage", ex)
    null
  }
}

private fun String.convertToSatisfaction(timetoken: Long?): KusSatisfaction? {
  // Satisfaction records need a timetoken, so a missing one returns null before any parsing.
  if (timetoken == null) {
    KusLog.kusLogError("Exception while converting json asSatisfaction. Timetoken is null")
    return null
  }
  return try {
    moshi.adapter(KusSatisfaction::class.java).fromJson(this)?.apply {
      this.timetoken = timetoken
    }
  } catch (ex: Exception) {
    KusLog.kusLogError("Exception while converting json asSatisfaction", ex)
    null
  }
}

internal fun PNMessageResult.getMessageEvent(): KusPubnubMessageEvent? {
  return try {
    moshi.adapter(KusPubnubMessageEvent::class.java).fromJson(message.toString())
  } catch (ex: Exception) {
    KusLog.kusLogError("Exception while converting PNMessageResult getMessageEvent", ex)
    null
  }
}

internal fun PNFetchMessageItem.asChatMessage(): KusChatMessage? {
  val json = message.toString()
  return json.convertToChatMessage(timetoken)
}

internal fun PNMessageResult.asSatisfaction(): KusSatisfaction? {
  val json = message.toString()
  return json.convertToSatisfaction(timetoken)
}
