package com.dranebex.ui.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dranebex.ui.Dranebex
import com.dranebex.ui.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Hosts the support screens (chat history, chat, knowledge base) with their navigation graph; the
 * chat and knowledge-base tabs are in the bottom navigation. Extras: [EXTRA_CONVERSATION_ID] opens
 * that conversation (with [EXTRA_DEFAULT_MESSAGE]), [EXTRA_ARTICLE_ID] that article.
 */
class KusMainActivity : AppCompatActivity() {
    /** The chat's screens in the language the app hands in ([com.dranebex.ui.DranebexOptions.userLocale]), words and direction; else the device's. */
    override fun attachBaseContext(newBase: Context) {
        val locale = Dranebex.dranebexOptions?.userLocale
        super.attachBaseContext(locale?.let { newBase.createConfigurationContext(Configuration(newBase.resources.configuration).apply { setLocale(it) }) } ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A notice tapped in a process that the system started anew, or after a set-up that failed, finds no chat
        // set up: the app's start sets it up and then opens the conversation.
        val chatSetUp = Dranebex.isSetUp()
        super.onCreate(if (chatSetUp) savedInstanceState else null)
        if (!chatSetUp) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it.putExtras(intent)) }
            finish()
            return
        }
        setContentView(R.layout.kus_activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.kus_nav_host_fragment) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.kus_nav_host_fragment, it).setPrimaryNavigationFragment(it).commitNow()
            }
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.xml.kus_nav_graph)
        if (intent.hasExtra(EXTRA_ARTICLE_ID)) graph.setStartDestination(R.id.kus_article)
        navController.setGraph(graph, intent.extras)
        findViewById<BottomNavigationView>(R.id.kus_bottom_navigation_view).setupWithNavController(navController)
    }

    /**
     * A conversation opened while the chat shows (a merged one's "Open conversation"): the screens start again from the
     * history, which opens it, as the chat screens share the conversation's messages and the one shown must close first.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (supportFragmentManager.findFragmentById(R.id.kus_nav_host_fragment) as NavHostFragment).navController
            .navigate(R.id.kus_chat_history, intent.extras, NavOptions.Builder().setPopUpTo(R.id.kus_chat_history, true).build())
    }

    companion object {
        const val EXTRA_CONVERSATION_ID = "openConversationWithId"
        /** The chat history's argument for a new conversation's first message; its args require the key, null when none. */
        const val EXTRA_DEFAULT_MESSAGE = "openNewConversationWithDefaultMessage"
        const val EXTRA_ARTICLE_ID = "openArticleWithId"
        const val EXTRA_PUSH_NOTIFICATION_ID = "pushNotificationId"
    }
}
