/*
 * Wires the chat core's object graph on each init call; the shared Moshi instance is built once,
 * when the object is first used. Network managers supply the services, repositories wrap them, and
 * the realtime service and providers share those repositories, so every provider from one init
 * call works on the same repository and realtime instances. Reading a lateinit field before init
 * throws UninitializedPropertyAccessException, and calling init again replaces all four fields
 * with a new graph.
 */
package com.dranebex.core

import android.app.Application
import com.dranebex.core.adapters.moshi.KusChatSettingJsonAdapter
import com.dranebex.core.adapters.moshi.KusDateJsonAdapter
import com.dranebex.core.adapters.moshi.KusIdentityJsonAdapter
import com.dranebex.core.adapters.moshi.KusOptionalDateJsonAdapter
import com.dranebex.core.adapters.moshi.KusScheduleJsonAdapter
import com.dranebex.core.adapters.moshi.KusTrackingTokenJsonAdapter
import com.dranebex.core.adapters.moshi.KusUserJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusAssistantJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusChatMessageJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusChatSatisfactionFormJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusChatSatisfactionJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusConversationJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusConvoPreviewJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusCurrentCustomerJsonAdapter
import com.dranebex.core.adapters.moshi.chat.KusMessagePageJsonAdapter
import com.dranebex.core.adapters.moshi.kb.KusArticleFeedbackResponseJsonAdapter
import com.dranebex.core.adapters.moshi.kb.KusKbArticleJsonAdapter
import com.dranebex.core.adapters.moshi.kb.KusKbCategoryJsonAdapter
import com.dranebex.core.adapters.moshi.kb.KusKnowledgeBaseJsonAdapter
import com.dranebex.core.listeners.KusListenerManagerImpl
import com.dranebex.core.models.chat.KusCsatCheckboxTemplate
import com.dranebex.core.models.chat.KusCsatQuestionTemplate
import com.dranebex.core.models.chat.KusCsatQuestionTemplateType
import com.dranebex.core.models.chat.KusCsatRadioTemplate
import com.dranebex.core.models.chat.KusCsatTextTemplate
import com.dranebex.core.models.chat.KusKbDeflectMessageTemplate
import com.dranebex.core.models.chat.KusListMessageTemplate
import com.dranebex.core.models.chat.KusMLLMessageTemplate
import com.dranebex.core.models.chat.KusMessageTemplate
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.core.models.chat.KusQuickReplyMessageTemplate
import com.dranebex.core.models.chat.KusTextMessageTemplate
import com.dranebex.core.network.interceptors.KusHeadersInterceptor
import com.dranebex.core.network.services.KusClientNetworkManager
import com.dranebex.core.network.services.KusPublicNetworkManager
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.network.services.KusPubnubListener
import com.dranebex.core.network.services.KusPubnubService
import com.dranebex.core.network.services.KusTTNetworkManager
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusChatProviderImpl
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.providers.KusKbProviderImpl
import com.dranebex.core.providers.KusPushRegistrationProvider
import com.dranebex.core.providers.KusPushRegistrationProviderImpl
import com.dranebex.core.repository.KusChatSettingRepositoryImpl
import com.dranebex.core.repository.KusCurrentUserRepositoryImpl
import com.dranebex.core.repository.KusTrackingTokenRepositoryImpl
import com.dranebex.core.repository.chat.KusAssistantRepositoryImpl
import com.dranebex.core.repository.chat.KusChatMessageRepositoryImpl
import com.dranebex.core.repository.chat.KusConversationRepositoryImpl
import com.dranebex.core.repository.chat.KusUserRepositoryImpl
import com.dranebex.core.repository.kb.KusKbRepositoryImpl
import com.dranebex.core.utils.ChatAssistantRulesEngine
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import okhttp3.OkHttpClient
import java.util.Locale

/** Builds the core's object graph: Moshi with the JSON:API adapters, the HTTP clients, repositories, realtime and providers. */
internal object KusServiceLocator {
    /**
     * This is built when the object is first accessed rather than inside init, because
     * DranebexCore.init already uses it to parse the API key's claims before it calls init. Moshi
     * checks adapters in the order they were added, so these explicit adapters take precedence
     * over the polymorphic factories below for the types they handle.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(KusDateJsonAdapter())
        .add(KusOptionalDateJsonAdapter())
        .add(KusConvoPreviewJsonAdapter())
        .add(KusChatSettingJsonAdapter())
        .add(KusScheduleJsonAdapter())
        .add(KusIdentityJsonAdapter())
        .add(KusTrackingTokenJsonAdapter())
        .add(KusUserJsonAdapter())
        .add(KusAssistantJsonAdapter())
        .add(KusChatMessageJsonAdapter())
        .add(KusChatSatisfactionFormJsonAdapter())
        .add(KusChatSatisfactionJsonAdapter())
        .add(KusConversationJsonAdapter())
        .add(KusCurrentCustomerJsonAdapter())
        .add(KusMessagePageJsonAdapter())
        .add(KusArticleFeedbackResponseJsonAdapter())
        .add(KusKbArticleJsonAdapter())
        .add(KusKbCategoryJsonAdapter())
        .add(KusKnowledgeBaseJsonAdapter())
        // The sealed template and survey-question types, told apart by their type field
        .add(
            PolymorphicJsonAdapterFactory.of(KusMessageTemplate::class.java, "templateType")
                .withSubtype(KusTextMessageTemplate::class.java, KusMessageTemplateType.TEXT.value)
                .withSubtype(KusQuickReplyMessageTemplate::class.java, KusMessageTemplateType.QUICK_REPLY.value)
                .withSubtype(KusKbDeflectMessageTemplate::class.java, KusMessageTemplateType.DEFLECTION.value)
                .withSubtype(KusMLLMessageTemplate::class.java, KusMessageTemplateType.MLL.value)
                .withSubtype(KusListMessageTemplate::class.java, KusMessageTemplateType.LIST.value)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(KusCsatQuestionTemplate::class.java, "type")
                .withSubtype(KusCsatTextTemplate::class.java, KusCsatQuestionTemplateType.TEXT.value)
                .withSubtype(KusCsatRadioTemplate::class.java, KusCsatQuestionTemplateType.RADIO.value)
                .withSubtype(KusCsatCheckboxTemplate::class.java, KusCsatQuestionTemplateType.CHECKBOX.value)
        )
        .build()

    /**
     * These are assigned only by init. DranebexCore's provider getters read them directly, so
     * calling those getters before init has run throws.
     */
    lateinit var chatProvider: KusChatProvider
    lateinit var kbProvider: KusKbProvider
    lateinit var pushRegistrationProvider: KusPushRegistrationProvider
    /** The realtime connections of the last graph built. */
    lateinit var realtime: KusPubnubApi

    /**
     * The order of steps matters. The tracking-token repository comes first because the client
     * manager needs it. The realtime listener is attached only after the repositories it feeds
     * exist, because those repositories take pubnubService in their constructors and the listener
     * takes them back.
     */
    fun init(application: Application, baseUrl: String, options: DranebexCoreOptions) {
        // The locale goes into every headers interceptor and into the rules engine, so requests
        // and assistant-rule checks use the same locale.
        val locale = options.userLocale ?: Locale.getDefault()
        // Each call returns a new builder that already has the headers interceptor, so no network
        // manager shares a builder with another.
        fun httpClient() = OkHttpClient.Builder().addInterceptor(KusHeadersInterceptor(locale))
        val sharedPreferences = KusSharedPreferences(application)
        // The tracking-token service gets its own client, separate from the client manager that is
        // later given this repository.
        val trackingTokenRepository = KusTrackingTokenRepositoryImpl(
            KusTTNetworkManager(httpClient(), moshi, baseUrl).ttService, sharedPreferences
        )
        // Only the client manager is given the tracking-token repository. Conversation, user and
        // realtime services come from it, while chat settings and the knowledge base come from the
        // public manager.
        val client = KusClientNetworkManager(httpClient(), moshi, baseUrl, trackingTokenRepository)
        val public = KusPublicNetworkManager(httpClient(), moshi, baseUrl, application)
        // This one settings repository is shared by the realtime service, the chat provider and
        // the knowledge-base provider.
        val chatSettingRepository = KusChatSettingRepositoryImpl(public.chatService)
        val listenerManager = KusListenerManagerImpl()
        // pubnubService is created without a listener. Incoming events are routed only once the
        // assignment below has run.
        val pubnubService = KusPubnubService(
            client.pubnubService, client.chatService, chatSettingRepository, trackingTokenRepository,
            sharedPreferences, moshi, baseUrl
        )
        val userRepository = KusUserRepositoryImpl(client.chatService)
        val conversationRepository = KusConversationRepositoryImpl(client.chatService, pubnubService, userRepository)
        val chatMessageRepository = KusChatMessageRepositoryImpl(moshi, client.chatService, pubnubService, conversationRepository, userRepository)
        // The listener gets the same repository instances the providers use, so realtime updates
        // land where the providers read them.
        pubnubService.listener = KusPubnubListener(
            chatMessageRepository, conversationRepository, userRepository, trackingTokenRepository, pubnubService, listenerManager
        )
        // The rules engine gets its user-agent value from an extra interceptor built with the same
        // locale as the interceptors on the HTTP clients.
        chatProvider = KusChatProviderImpl(
            moshi, chatSettingRepository, trackingTokenRepository, conversationRepository, chatMessageRepository,
            userRepository, KusCurrentUserRepositoryImpl(client.chatService), pubnubService, listenerManager,
            KusAssistantRepositoryImpl(client.chatService, chatMessageRepository),
            ChatAssistantRulesEngine(locale, KusHeadersInterceptor(locale).getUserAgentHeaderValue())
        )
        kbProvider = KusKbProviderImpl(KusKbRepositoryImpl(public.kbService), chatSettingRepository)
        // Push registration uses the same realtime service and shared preferences as the rest of
        // this graph.
        pushRegistrationProvider = KusPushRegistrationProviderImpl(pubnubService, sharedPreferences)
        // realtime points at the same service the providers hold, not a copy made for it.
        realtime = pubnubService
    }
}
