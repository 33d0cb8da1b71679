/*
 * Adds a fixed set of headers to each request passing through this OkHttp interceptor and then
 * hands the request down the chain. The headers are a product marker, a language, the client kind,
 * a hard-coded version string, a JSON content type and a user-agent built from the device model
 * and OS release. The user-agent step is kept apart so that a failure there is logged instead of
 * aborting the request.
 */
package com.dranebex.core.network.interceptors

import android.os.Build
import com.dranebex.core.utils.extensions.formattedLanguage
import com.dranebex.core.utils.log.KusLog
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

internal class KusHeadersInterceptor(val locale: Locale?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // addHeader appends rather than replaces, so a header already set on the incoming request
        // is sent alongside this one.
        builder.addHeader(K_DRANEBEX_X_DRANEBEX_KEY, DRANEBEX)
        builder.addHeader(
            K_DRANEBEX_ACCEPT_LANGUAGE_KEY,
            locale?.formattedLanguage() ?: Locale.getDefault().language
        )
        builder.addHeader(K_DRANEBEX_X_CLIENT_KEY, CUSTOMER_ANDROID)
        builder.addHeader(K_DRANEBEX_X_VERSION_KEY, "release-v2.9.5")
        builder.addHeader(CONTENT_TYPE, APPLICATION_JSON)
        addUserAgentHeader(builder)
        val response = chain.proceed(builder.build())
        return response
    }

    private fun addUserAgentHeader(requestBuilder: Request.Builder): Request.Builder {
        // If building or adding the user-agent throws, the error is logged and the builder is
        // returned as it was, so the request still goes out.
        try {
            requestBuilder.addHeader(
                K_DRANEBEX_USER_AGENT_KEY,
                getUserAgentHeaderValue()
            )
        } catch (e: Exception) {
            KusLog.kusLogError("Error while adding UserAgentHeader", e, true)
        }
        return requestBuilder
    }

    fun getUserAgentHeaderValue(): String {
        return "com.dranebex.core/2.9.5 (${Build.MODEL}; android ${Build.VERSION.RELEASE};)"
    }

}
