package com.dravirel.module.data

import com.dravirel.module.start.AppStart
import com.dravirel.module.utils.Utilities
import app.network.AuthHeaderInterceptor
import chat.ChatServer
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.api.Rest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import market.MarketServer
import okhttp3.OkHttpClient
import preferences.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.net.HttpURLConnection
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The marketplace stand-in (stubs/server/market) for the job tests: one server per test JVM, so
 * that APIs built once (Market, LegacyMarket) keep pointing at it.
 */
object MarketBackend {
    val server: MarketServer by lazy { MarketServer("stubs/server/market/market-data.json").also { it.start(0) } }

    /** The chat stand-in (stubs/server/chat) of the starts that bring none of their own, so that no support chat reaches the SDK's own host. */
    private val chatUrl: String by lazy { "http://127.0.0.1:" + ChatServer("stubs/server/chat/chat-data.json").start(0) }

    /** Points the app at the stand-ins through its own settings: the local URL, as the settings screen saves it, and the chat's address. */
    @JvmStatic
    fun use() {
        AppStart.useLocalBackend(server.url())
        AppPreferences.put(AuthActivity.CHAT_URL, chatUrl)
    }

    /** A Retrofit API on one of the app's hosts, as the app's component builds them. */
    fun <T> api(baseUrl: String, type: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    /** Places a grocer order of apples for the next Wednesday (a day the grocer is open) through the app's own order call; gives its uid. */
    @JvmStatic
    fun placeGrocerOrder(quantity: Int): String {
        val wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).toString()
        var placed: JsonObject? = null
        Rest.request().uri("placeOrderNew")
            .params(mapOf("storeId" to "store-1", "deliveryDate" to wednesday, "items" to listOf(mapOf("id" to "p-apple", "quantity" to quantity))))
            .response(JsonObject::class.java) { placed = it }
            .post()
        assertTrue(AppStart.runUntil({ placed != null }, 10_000))
        return placed!!["data"].asJsonObject["uid"].asString
    }

    /** Runs the block while the market forces phone validation and, with [gateway], sends its codes itself (so a wrong code is refused). */
    fun forcingPhoneValidation(gateway: Boolean = true, block: () -> Unit) {
        val authentication = server.config().getAsJsonObject("authentication")
        val forced = listOfNotNull("forcePhoneValidation", "loginForceSmsGateway".takeIf { gateway })
        forced.forEach { authentication.add(it, JsonObject().apply { addProperty("value", true) }) }
        try {
            block()
        } finally {
            forced.forEach { authentication.remove(it) }
        }
    }

    /** A call to the marketplace as the app makes it for the signed-in user. */
    fun post(token: String, call: String, body: String): String {
        val connection = URL(server.url() + "v1/app/" + call).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection.inputStream.reader().readText()
    }

    /** Signs a user in as the app's activation call does and keeps the token the app sends. */
    @JvmStatic
    fun signIn(authUid: String, phone: String): String {
        val connection = URL(server.url() + "api/market/app/public/authenticate").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"authUid":"$authUid","e164":"$phone"}""".toByteArray()) }
        val token = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["jwtToken"].asString
        Utilities.setJWTToken(token)
        return token
    }
}
