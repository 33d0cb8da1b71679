/*
 * Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin, not served by Maven Central): only the
 * members the support-chat module calls. Publish, signal, history, message actions, presence state and push
 * registrations go over HTTP to the chat backend at configuration.origin (stubs/server/chat), which fans
 * published messages and signals out to the subscribers of the same channel through a long-poll.
 */
package com.pubnub.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PubNub(val configuration: PNConfiguration) {
    private val gson = Gson()
    private val listeners = CopyOnWriteArrayList<SubscribeCallback>()
    private val channels = ConcurrentHashMap.newKeySet<String>()
    @Volatile private var loop: Thread? = null
    @Volatile private var poll: HttpURLConnection? = null
    @Volatile private var destroyed = false

    fun addListener(listener: SubscribeCallback) {
        listeners.add(listener)
    }

    /**
     * Here channelGroups is ignored and only channels are polled, unlike the real SDK, which also
     * subscribes to the named channel groups; channels already held add nothing and leave the
     * running poll as it is.
     */
    fun subscribe(channels: List<String> = emptyList(), channelGroups: List<String> = emptyList()) {
        if (this.channels.addAll(channels)) restartLoop()
    }

    fun unsubscribeAll() {
        channels.clear()
        poll?.disconnect()
    }

    fun publish(channel: String, message: Any): Endpoint<Any, PNPublishResult> =
        Endpoint { PNPublishResult(send("publish", channel, message).get("timetoken").asLong) }

    fun signal(channel: String, message: Any): Endpoint<Any, PNPublishResult> =
        Endpoint { PNPublishResult(send("signal", channel, message).get("timetoken").asLong) }

    fun history(channel: String, includeTimetoken: Boolean = false, start: Long? = null, count: Int = 100): Endpoint<Any, PNHistoryResult> =
        Endpoint {
            val json = request("GET", "history?channel=${enc(channel)}&count=$count" + (start?.let { "&start=$it" } ?: ""), null)
            val items = json.getAsJsonArray("messages").map { it.asJsonObject }
            PNHistoryResult(
                items.map { PNHistoryItemResult(it.get("message"), if (includeTimetoken) it.get("timetoken").asLong else null) },
                items.firstOrNull()?.get("timetoken")?.asLong ?: 0L,
                items.lastOrNull()?.get("timetoken")?.asLong ?: 0L
            )
        }

    fun fetchMessages(channels: List<String>, includeMessageActions: Boolean = false): Endpoint<Any, PNFetchMessagesResult> =
        Endpoint {
            val json = request("GET", "fetch?channels=${enc(channels.joinToString(","))}&actions=$includeMessageActions", null)
            PNFetchMessagesResult(json.getAsJsonObject("channels").entrySet().associate { (channel, items) ->
                channel to items.asJsonArray.map { it.asJsonObject }.map { item ->
                    PNFetchMessageItem(
                        item.get("uuid")?.takeIf { !it.isJsonNull }?.asString,
                        item.get("message"),
                        item.get("timetoken").asLong,
                        item.getAsJsonObject("actions")?.let { gson.fromJson(it, ACTIONS_TYPE) }
                    )
                }
            })
        }

    fun addMessageAction(channel: String, messageAction: PNMessageAction): Endpoint<Any, PNMessageAction> =
        Endpoint {
            request("POST", "action", JsonObject().apply {
                addProperty("channel", channel)
                addProperty("uuid", configuration.uuid)
                add("action", gson.toJsonTree(messageAction))
            })
            // The caller's own action comes back with only uuid filled in, where the real SDK
            // answers with the action the server stored, including its action timetoken.
            messageAction.also { it.uuid = configuration.uuid }
        }

    fun setPresenceState(channels: List<String> = emptyList(), state: Any): Endpoint<Any, JsonElement> =
        Endpoint {
            request("POST", "state", JsonObject().apply {
                add("channels", gson.toJsonTree(channels))
                addProperty("uuid", configuration.uuid)
                add("state", gson.toJsonTree(state))
            }).get("state")
        }

    fun addPushNotificationsOnChannels(pushType: PNPushType, channels: List<String>, deviceId: String): Endpoint<Any, Boolean> =
        Endpoint {
            request("POST", "push", JsonObject().apply {
                addProperty("type", pushType.name)
                addProperty("device", deviceId)
                add("add", gson.toJsonTree(channels))
            })
            // The answer is a plain true once the server replied 200, where the real SDK answers
            // with a push-registration result object.
            true
        }

    fun removeAllPushNotificationsFromDeviceWithPushToken(pushType: PNPushType, deviceId: String): Endpoint<Any, Boolean> =
        Endpoint {
            request("POST", "push", JsonObject().apply {
                addProperty("type", pushType.name)
                addProperty("device", deviceId)
                addProperty("removeAll", true)
            })
            true
        }

    fun destroy() {
        destroyed = true
        unsubscribeAll()
        loop?.interrupt()
    }

    private fun send(kind: String, channel: String, message: Any): JsonObject =
        request("POST", kind, JsonObject().apply {
            addProperty("channel", channel)
            addProperty("uuid", configuration.uuid)
            add("message", message as? JsonElement ?: gson.toJsonTree(message))
        })

    private fun restartLoop() {
        if (loop?.isAlive == true) {
            poll?.disconnect()
            return
        }
        // destroy() interrupts the loop, idle or between polls: it ends quietly.
        loop = Thread({ try { subscribeLoop() } catch (e: InterruptedException) { } }, "pubnub-subscribe").apply { isDaemon = true; start() }
    }

    /**
     * Long-polls the channels' new messages and signals and hands each to the listeners; a timetoken
     * is the publish time in 100 ns units, so the loop starts from the time of subscribing.
     */
    private fun subscribeLoop() {
        var cursor = System.currentTimeMillis() * 10000
        var connected = false
        while (!destroyed) {
            val current = channels.toList()
            if (current.isEmpty()) {
                Thread.sleep(IDLE_MS)
                continue
            }
            try {
                val json = request("GET", "subscribe?channels=${enc(current.joinToString(","))}&tt=$cursor", null, true)
                if (!connected) {
                    connected = true
                    listeners.forEach { it.status(this, PNStatus(PNStatusCategory.PNConnectedCategory, false)) }
                }
                cursor = json.get("timetoken").asLong
                json.getAsJsonArray("events").map { it.asJsonObject }.forEach { event ->
                    val channel = event.get("channel").asString
                    val publisher = event.get("uuid")?.takeIf { !it.isJsonNull }?.asString
                    val timetoken = event.get("timetoken").asLong
                    val message = event.get("message")
                    if (event.get("signal").asBoolean) {
                        val result = PNSignalResult(channel, channel, timetoken, publisher, message)
                        listeners.forEach { it.signal(this, result) }
                    } else {
                        val result = PNMessageResult(channel, channel, timetoken, publisher, message)
                        listeners.forEach { it.message(this, result) }
                    }
                }
            } catch (e: Exception) {
                // A failed poll reaches no listener as a status, unlike the real SDK, which
                // reports disconnects and reconnects; here the loop just polls again, after
                // IDLE_MS if the channel set is unchanged, or at once when restartLoop cut the
                // poll to take in new channels.
                if (destroyed) return
                if (channels.toList() == current) Thread.sleep(IDLE_MS)
            }
        }
    }

    private fun request(method: String, path: String, body: JsonElement?, isPoll: Boolean = false): JsonObject {
        val scheme = if (configuration.secure) "https" else "http"
        val connection = URL("$scheme://${configuration.origin}/pubnub/v1/$path" + (if ('?' in path) "&" else "?") +
            "subscribeKey=${enc(configuration.subscribeKey)}").openConnection() as HttpURLConnection
        if (isPoll) poll = connection
        try {
            connection.requestMethod = method
            configuration.authKey?.let { connection.setRequestProperty("Authorization", it) }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) throw PubNubException("HTTP $code for $path", code)
            return connection.inputStream.bufferedReader().use { gson.fromJson(it, JsonObject::class.java) }
        } finally {
            if (isPoll) poll = null
            connection.disconnect()
        }
    }

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    private companion object {
        const val IDLE_MS = 200L
        val ACTIONS_TYPE = object : com.google.gson.reflect.TypeToken<Map<String, Map<String, List<PNFetchMessageItem.Action>>>>() {}.type
    }
}
