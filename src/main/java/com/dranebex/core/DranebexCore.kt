package com.dranebex.core

import android.app.Application
import android.util.Base64
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.providers.KusPushRegistrationProvider
import com.dranebex.core.utils.log.KusLog

/**
 * The core of the chat module: reads the org from the API key, builds the API's base URL from it and the
 * host domain, and hands out the chat, knowledge-base and push providers.
 */
class DranebexCore private constructor(val apiInfo: DranebexAPIInfo, val baseUrl: String) {

    fun kusChatProvider(): KusChatProvider = KusServiceLocator.chatProvider

    fun kusKbProvider(): KusKbProvider = KusServiceLocator.kbProvider

    fun kusPushRegistrationProvider(): KusPushRegistrationProvider = KusServiceLocator.pushRegistrationProvider

    /** The assistant picked by the assistant rules (or an override) becomes the one new conversations use. */
    fun updateCoreOptions(assistantId: String) {
        dranebexOptions?.chatAssistantId = assistantId
    }

    companion object {
        private const val DEFAULT_HOST_DOMAIN = "dranebex.com"

        lateinit var instance: DranebexCore
            private set

        var dranebexOptions: DranebexCoreOptions? = null
            private set

        /**
         * The API key is a JWT whose claims name the org ("org", "orgName"). The API lives at
         * https://<orgName>.api.<hostDomain>; a host domain given with its scheme is the base URL itself.
         */
        fun init(application: Application, apiKey: String, options: DranebexCoreOptions) {
            options.logLevel?.let { KusLog.logLevel = it }
            val claims = KusServiceLocator.moshi.adapter(Map::class.java).fromJson(
                String(Base64.decode(apiKey.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            )!!
            val apiInfo = DranebexAPIInfo(claims["org"] as String, claims["orgName"] as String)
            val hostDomain = options.hostDomain ?: DEFAULT_HOST_DOMAIN
            val baseUrl = if ("://" in hostDomain) hostDomain.trimEnd('/') else "https://${apiInfo.orgName}.api.$hostDomain"
            dranebexOptions = options
            KusServiceLocator.init(application, baseUrl, options)
            instance = DranebexCore(apiInfo, baseUrl)
        }
    }
}
