package com.dranebex.ui

import android.app.Application
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chat.ChatServer
import com.dranebex.core.models.KusResult
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.ui.KusMainActivity
import com.dranebex.ui.ui.chat.KusChatFragment
import com.dranebex.ui.ui.chathistory.KusChatHistoryFragment
import com.dranebex.ui.ui.kb.search.KusKbSearchFragment
import com.dranebex.core.models.kb.KusKbArticle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The support chat as the app opens it: Dranebex.init with the org's key, then Dranebex.getInstance().open(). */
// The module alone: the host app's Application is not needed to run the chat.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class DranebexChatTest {
    private lateinit var server: ChatServer
    private lateinit var activity: ActivityController<KusMainActivity>

    @Before
    fun setUp() {
        server = ChatServer("stubs/server/chat/chat-data.json")
        val port = server.start(0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val claims = Base64.encodeToString("""{"org":"org1","orgName":"acme"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        var initResult: KusResult<Boolean>? = null
        Dranebex.init(app, "e30.$claims.sig", DranebexOptions.Builder().setHostDomain("http://127.0.0.1:$port").build()) { initResult = it }
        waitFor { initResult != null }
        assertTrue(initResult is KusResult.Success)
        Dranebex.getInstance().open()
        activity = Robolectric.buildActivity(KusMainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @After
    fun tearDown() {
        activity.pause().stop().destroy()
        Dranebex.getInstance().logOut()
        server.stop()
    }

    @Test
    fun sentMessageShowsInTheConversationAndTheHistory() {
        val chat = startConversation("Where is my order?")
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage && it.message == "Where is my order?" } }
        assertEquals("Where is my order?", server.messagesOf(server.sessionIds().single()).single()
            .getAsJsonObject("attributes").get("body").asString)

        activity.get().onBackPressedDispatcher.onBackPressed()
        val history = waitForFragment<KusChatHistoryFragment>()
        waitFor { history.requireView().findViewById<RecyclerView>(R.id.rv_conversation).items().any { it is KusUIConversation } }
        val row = history.requireView().findViewById<RecyclerView>(R.id.rv_conversation).items().single() as KusUIConversation
        assertEquals(server.sessionIds().single(), row.id)
    }

    @Test
    fun knowledgeBaseSearchFindsAnArticle() {
        activity.get().findViewById<View>(R.id.kus_kb_root_category).performClick()
        idle()
        activity.get().findViewById<View>(R.id.search_bar).performClick()
        val search = waitForFragment<KusKbSearchFragment>()
        search.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.search_bar).setQuery("refund", true)
        waitFor { search.requireView().findViewById<RecyclerView>(R.id.rv_search_articles).items().isNotEmpty() }
        val found = search.requireView().findViewById<RecyclerView>(R.id.rv_search_articles).items().map { (it as KusKbArticle).title }
        assertEquals(listOf("When will I get my refund?"), found)
    }

    @Test
    fun endingTheChatLocksTheConversationAndOffersTheSurvey() {
        val chat = startConversation("Hello")
        waitFor { server.sessionIds().singleOrNull()?.let { server.messagesOf(it).isNotEmpty() } == true }
        endChat(chat)
        waitFor { chatItems(chat).any { it is com.dranebex.ui.model.KusUIChatEndedEvent } }
        assertTrue(server.satisfactionResponses().single().get("status").asString == "offered")
    }

    @Test
    fun satisfactionRatingIsSent() {
        val chat = startConversation("Hello")
        waitFor { server.sessionIds().singleOrNull()?.let { server.messagesOf(it).isNotEmpty() } == true }
        endChat(chat)
        waitFor { chatItems(chat).any { it is KusUIChatSatisfaction } }
        val rv = chat.binding.rvChat
        val position = rv.items().indexOfFirst { it is KusUIChatSatisfaction }
        rv.scrollToPosition(position)
        idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_rating_5).performClick()
        waitFor { server.satisfactionResponses().single().has("rating") }
        assertEquals(5, server.satisfactionResponses().single().get("rating").asInt)
    }

    private fun startConversation(text: String): KusChatFragment {
        val history = waitForFragment<KusChatHistoryFragment>()
        history.requireView().findViewById<View>(R.id.btn_new_conversation).performClick()
        val chat = waitForFragment<KusChatFragment>()
        chat.binding.inputView.editText.setText(text)
        idle()
        chat.binding.inputView.sendButton.performClick()
        return chat
    }

    private fun endChat(chat: KusChatFragment) {
        waitFor { chat.binding.appbar.endChat.visibility == View.VISIBLE }
        chat.binding.appbar.endChat.performClick()
        idle()
        val sheet = waitForFragment<com.dranebex.ui.ui.chat.end.KusEndChatBottomSheet>()
        sheet.requireView().findViewById<View>(R.id.end_chat).performClick()
        waitFor { server.satisfactionResponses().isNotEmpty() }
    }

    private fun chatItems(chat: KusChatFragment) = chat.binding.rvChat.items()

    private fun RecyclerView.items(): List<Any> = (adapter as KusAdapter).currentList

    private inline fun <reified F : Fragment> waitForFragment(): F {
        var found: F? = null
        waitFor {
            val host = activity.get().supportFragmentManager.findFragmentById(R.id.kus_nav_host_fragment) as NavHostFragment
            found = host.childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.takeIf { it.view != null }
            found != null
        }
        return found!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }
}
