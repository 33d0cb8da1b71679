/*
 * Attaches a tracking token header to requests, and obtains a token first when the repository has
 * none. With a stored token, the request is sent carrying it. Otherwise a GET to the current-token
 * endpoint goes through the same chain, a successful body is parsed with Moshi and saved, and the
 * original request is sent with the new token. Every proceed goes through a helper that clears the
 * stored token on a 401, so that the next request takes the fetch path again.
 */
package com.dranebex.core.network.interceptors

import com.dranebex.core.models.KusTrackingToken
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class KusTrackingTokenInterceptor(
    private val moshi: Moshi,
    private val baseUrl: String,
    private val trackingTokenRepository: KusTrackingTokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //step 1: fetch if available if not call fetch and save api
        val trackingToken = trackingTokenRepository.getToken()
        val request = chain.request()

        return if (!trackingToken?.token.isNullOrBlank()) {
            proceedDeletingTokenOnError(
                chain,
                chain.request().newBuilder().addHeaders(trackingToken?.token ?: "").build()
            )
        } else {
            KusLog.kusLogDebug("Fetching TT from interceptor")
            // Starts from the original request so its headers are kept, but swaps in GET with no
            // body and the token endpoint URL.
            val fetchTTRequest =
                request.newBuilder().method("GET", null)
                    .url("${baseUrl}/c/v1/tracking/tokens/current")
            val previousFetchTTResponse =
                proceedDeletingTokenOnError(
                    chain,
                    fetchTTRequest.addHeaders(trackingToken?.token ?: "").build()
                )
            if (previousFetchTTResponse.isSuccessful) {
                val trackToken =
                    moshi.adapter(KusTrackingToken::class.java)
                        .fromJson(previousFetchTTResponse.body?.string())
                KusLog.kusLogDebug("TT Response $trackToken")
                // A null parse result is not saved, and the retry then carries an empty token
                // header.
                trackToken?.let { trackingTokenRepository.saveTT(it) }
                proceedDeletingTokenOnError(
                    chain,
                    request.newBuilder().addHeaders(trackToken?.token ?: "").build()
                )
            } else {
                //just proceed call due to something went wrong
                previousFetchTTResponse.close()
                // Falls back to the untouched original request, which carries no token header.
                proceedDeletingTokenOnError(chain, chain.request())
            }
        }
    }

    private fun Request.Builder.addHeaders(token: String): Request.Builder {
        return this.addHeader("x-dranebex-tracking-token", token)
    }

    private fun proceedDeletingTokenOnError(
        chain: Interceptor.Chain,
        request: Request
    ): Response {
        val response = chain.proceed(request)
        // The 401 response is still returned to the caller unchanged; only the stored token is
        // dropped.
        if (response.code == 401) {
            trackingTokenRepository.clear()
        }
        return response
    }
}
