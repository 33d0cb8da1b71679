/*
 * Keeps the UI layer's singletons: init builds the conversation and chat-message repositories on
 * the core's chat provider and attaches one listener that updates both. After that, the provide
 * functions return those instances until init runs again.
 */
package com.dranebex.ui

import android.content.Context
import com.dranebex.core.DranebexCore
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.listeners.KusChatListenerImpl
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiChatMessageRepositoryImpl
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.repository.KusUiConversationRepositoryImpl
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.repository.KusUiKbRepositoryImpl
import com.dranebex.ui.utils.KusNetworkMonitor

/** The screens' shared repositories, fed by the realtime events through one chat listener. */
internal object KusUiServiceLocator {
    /**
     * Assigned only in init, so the provide functions that read these throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var conversationRepository: KusUiConversationRepository
    private lateinit var chatMessageRepository: KusUiChatMessageRepository
    /**
     * Built on first use and kept across repeated init calls.
     */
    private val kbRepository: KusUiKbRepository by lazy { KusUiKbRepositoryImpl() }
    private var networkMonitor: KusNetworkMonitor? = null

    fun init(context: Context) {
        val chatProvider = chatProvider()
        conversationRepository = KusUiConversationRepositoryImpl(chatProvider)
        chatMessageRepository = KusUiChatMessageRepositoryImpl(chatProvider, conversationRepository)
        // Cleared first so a repeated init leaves only the new listener attached.
        chatProvider.removeAllListeners()
        chatProvider.addChatListener(KusChatListenerImpl(conversationRepository, chatMessageRepository, chatProvider, context.applicationContext))
    }

    fun chatProvider(): KusChatProvider = DranebexCore.instance.kusChatProvider()

    fun provideConversationRepository(): KusUiConversationRepository = conversationRepository

    fun provideChatMessageRepository(): KusUiChatMessageRepository = chatMessageRepository

    fun provideKbRepository(): KusUiKbRepository = kbRepository

    /**
     * The first call creates the monitor and later calls reuse it, ignoring their context
     * argument; only the application context is held.
     */
    fun provideNetworkLiveData(context: Context): KusNetworkMonitor =
        networkMonitor ?: KusNetworkMonitor(context.applicationContext).also { networkMonitor = it }
}
