/*
 * Runs the support chat module under Robolectric against a local ChatServer loaded from a stub
 * JSON file. Each test starts from init and open, which leave KusMainActivity on screen, then
 * drives the screens by clicks and typed text and checks both what they show and what the server
 * received. Replies arrive on other threads, so every check goes through waitFor, which drains the
 * main looper and polls a condition until it holds or 15 seconds pass. waitForFragment finds the
 * newest fragment of a type inside the nav host, and helpers such as startConversation, endChat
 * and twoMessagesAndAnAgentsReply build the shared starting states.
 */
package com.dranebex.ui

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chat.ChatServer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.ui.KusMainActivity
import com.dranebex.ui.ui.chat.KusChatFragment
import com.dranebex.ui.ui.chathistory.KusChatHistoryFragment
import com.dranebex.ui.ui.imageviewer.KusLargeImageViewerFragment
import com.dranebex.ui.ui.kb.articles.KusArticleFragment
import com.dranebex.ui.ui.kb.rootcategory.KusKbRootCategoryFragment
import com.dranebex.ui.ui.kb.search.KusKbSearchFragment
import com.dranebex.ui.ui.kb.subcategory.KusKbSubCategoryFragment
import com.dravirel.module.ui.components.LabelledImageButton
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

/** The support chat as the app opens it: Dranebex.init with the org's key, then Dranebex.getInstance().open(). */
// The module alone: the host app's Application is not needed to run the chat.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class DranebexChatTest {
    /**
     * Started on a free port in setUp and stopped in tearDown; the tests use it to push agent
     * replies and to read sessions, messages, satisfaction responses, article feedback and
     * uploads.
     */
    private lateinit var server: ChatServer
    /**
     * The activity under test. handOn can replace it with a new one, so tearDown ends whichever
     * activity is current at that point.
     */
    private lateinit var activity: ActivityController<KusMainActivity>
    /**
     * The port the server bound in setUp. It is used both for the SDK's host domain and for the
     * direct publish request in the merge test.
     */
    private var port = 0

    @Before
    fun setUp() {
        server = ChatServer("stubs/server/chat/chat-data.json")
        // Passing 0 lets the server pick a free port; the returned port is the one that goes into
        // the URLs below.
        port = server.start(0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The key is three dot-separated parts, shaped like a JWT, with these org claims URL-safe
        // Base64 encoded without padding or line breaks in the middle.
        val claims = Base64.encodeToString("""{"org":"org1","orgName":"acme"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // init reports through a callback that may run later; null means it has not reported yet.
        var initResult: KusResult<Boolean>? = null
        // The host domain sends every request of the SDK to the stub server.
        Dranebex.init(app, "e30.$claims.sig", DranebexOptions.Builder().setHostDomain("http://127.0.0.1:$port").build()) { initResult = it }
        // waitFor drains the main looper, which lets the callback run.
        waitFor { initResult != null }
        assertTrue(initResult is KusResult.Success)
        // Under Robolectric, open() only records the activity start. The next line builds
        // KusMainActivity from that recorded intent and runs it through setup, which creates,
        // starts and resumes it.
        Dranebex.getInstance().open()
        activity = Robolectric.buildActivity(KusMainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @After
    fun tearDown() {
        // The activity ends first, then the customer logs out, and only then does the server stop.
        activity.pause().stop().destroy()
        Dranebex.getInstance().logOut()
        server.stop()
    }

    @Test
    fun sentMessageShowsInTheConversationAndTheHistory() {
        // startConversation only taps send, so the test waits for the message to appear in the
        // list.
        val chat = startConversation("Where is my order?")
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage && it.message == "Where is my order?" } }
        // The app bar and the message row span the chat's width.
        assertEquals(listOf(chat.binding.rvChat.width, chat.binding.rvChat.width), listOf(chat.binding.appbar.root.width, chat.binding.inputView.width))
        // Each single() also asserts a count: exactly one session on the server, holding exactly
        // one message, whose attributes.body is the text typed.
        assertEquals("Where is my order?", server.messagesOf(server.sessionIds().single()).single()
            .getAsJsonObject("attributes").get("body").asString)

        // Back from the chat returns to the history screen.
        activity.get().onBackPressedDispatcher.onBackPressed()
        val history = waitForFragment<KusChatHistoryFragment>()
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_conversation)
        waitFor { list.items().any { it is KusUIConversation } }
        // single() also asserts that the history holds this one row and nothing else.
        val row = list.items().single() as KusUIConversation
        assertEquals(server.sessionIds().single(), row.id)
        // The row's title and preview have room beside its time, once the list has laid the row out.
        // A first answer can come before the server's preview of the message: the row is read once it holds both texts.
        val texts = { v: View -> listOf(R.id.tv_title, R.id.tv_preview).map { v.findViewById<TextView>(it).text.toString() } }
        // The wait needs a bound row, both texts non-empty, and no layout pending on either the
        // list or the row; only then are the widths read next final.
        waitFor { list.childCount > 0 && texts(list.getChildAt(0)).none { it.isEmpty() } && !list.isLayoutRequested && !list.getChildAt(0).isLayoutRequested }
        val shown = list.getChildAt(0)
        assertTrue(shown.findViewById<View>(R.id.tv_title).width > 0 && shown.findViewById<View>(R.id.tv_preview).width > 0)
        // The close button's label.
        assertEquals("Close", history.requireView().findViewById<LabelledImageButton>(R.id.min).text.toString())
    }

    @Test
    fun knowledgeBaseSearchFindsAnArticle() {
        // Opens the knowledge base from the tab in the activity's own view.
        activity.get().findViewById<View>(R.id.kus_kb_root_category).performClick()
        idle()
        // Each of the two lookups waits for the root category screen before it reads the button's
        // label.
        val words = listOf(R.id.min, R.id.search_button).map { waitForFragment<KusKbRootCategoryFragment>().requireView().findViewById<LabelledImageButton>(it).text.toString() }
        assertEquals(listOf("Close", "Search"), words)
        // The search bar in the activity opens the search screen.
        activity.get().findViewById<View>(R.id.search_bar).performClick()
        val search = waitForFragment<KusKbSearchFragment>()
        val field = search.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.search_bar)
        assertEquals("Search", field.queryHint.toString())
        // A search that finds nothing says so and what to try.
        field.setQuery("parrot", true)
        waitFor { search.requireView().findViewById<View>(R.id.empty_search_view).isShown }
        assertEquals("Try other words or check back later", search.requireView().findViewById<TextView>(R.id.empty_description).text.toString())
        // true submits the query, as pressing the keyboard's search key would.
        field.setQuery("refund", true)
        waitFor { search.requireView().findViewById<RecyclerView>(R.id.rv_search_articles).items().isNotEmpty() }
        // The cast asserts that every row of the results is an article.
        val found = search.requireView().findViewById<RecyclerView>(R.id.rv_search_articles).items().map { (it as KusKbArticle).title }
        assertEquals(listOf("When will I get my refund?"), found)
    }

    @Test
    fun endingTheChatLocksTheConversationAndOffersTheSurvey() {
        val chat = startConversation("Hello")
        // The chat is ended only once the server holds the first message of the only session.
        waitFor { server.sessionIds().singleOrNull()?.let { server.messagesOf(it).isNotEmpty() } == true }
        endChat(chat)
        // The ended event appears as an item in the chat list.
        waitFor { chatItems(chat).any { it is com.dranebex.ui.model.KusUIChatEndedEvent } }
        // Ending the chat creates one satisfaction response on the server, whose status is
        // "offered".
        assertTrue(server.satisfactionResponses().single().get("status").asString == "offered")

        // The ended chat takes no more messages; its new-conversation button starts another, which does.
        waitFor { !chat.binding.inputView.isShown && chat.binding.btnNewConversation.isShown }
        // The button's text is compared with the string resource rather than a literal.
        assertEquals(activity.get().getString(R.string.kus_new_conversation), chat.binding.btnNewConversation.text.toString())
        chat.binding.btnNewConversation.performClick()
        // The new conversation's screen, once it has taken the ended one's place.
        waitFor { waitForFragment<KusChatFragment>().let { it !== chat && it.binding.inputView.isShown } }
        // The same newest chat screen the wait above found, which is the new conversation's.
        val next = waitForFragment<KusChatFragment>()
        next.binding.inputView.editText.setText("One more question")
        // Drains the main looper so the text change is handled before the click.
        idle()
        next.binding.inputView.sendButton.performClick()
        // The second conversation is a second session on the server.
        waitFor { server.sessionIds().size == 2 }
        waitFor { chatItems(next).any { it is KusUIChatMessage.SelfChatMessage && it.message == "One more question" } }
    }

    @Test
    fun aNotificationOfAnAgentsReplyOpensItsConversation() {
        val chat = startConversation("Where is my order?")
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage } }
        // The reply comes once the chat is left: it is told by a notification.
        activity.get().onBackPressedDispatcher.onBackPressed()
        // The history is on top when the reply comes.
        waitForFragment<KusChatHistoryFragment>()
        val session = server.sessionIds().single()
        // agentReply takes the text and, as the third argument, a template object; null sends a
        // plain text reply.
        server.agentReply(session, "Sorry about that!", null)
        val manager = activity.get().getSystemService(android.app.NotificationManager::class.java)
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        // single() asserts that exactly one notification was posted; savedIntent is the Intent
        // wrapped by its PendingIntent, which is what a tap would start.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // A second activity, built as the tap would start it. tearDown ends only the field
        // activity, so this one is ended in the finally block.
        val opened = Robolectric.buildActivity(KusMainActivity::class.java, tap).setup()
        try {
            var reopened: KusChatFragment? = null
            waitFor {
                val host = opened.get().supportFragmentManager.findFragmentById(R.id.kus_nav_host_fragment) as NavHostFragment
                // The same lookup as waitForFragment, but inside the activity the notification
                // opened.
                reopened = host.childFragmentManager.fragments.filterIsInstance<KusChatFragment>().lastOrNull()?.takeIf { it.view != null }
                reopened != null
            }
            // The reopened chat must be showing the session that the reply went to.
            waitFor { reopened!!.viewModel.conversation.value?.dataOrNull?.id == session }
            waitFor { chatItems(reopened!!).any { it is KusUIChatMessage.OtherChatMessage && it.message == "Sorry about that!" } }
        } finally {
            opened.pause().stop().destroy()
        }
    }

    @Test
    fun satisfactionRatingIsSent() {
        val chat = startConversation("Hello")
        waitFor { server.sessionIds().singleOrNull()?.let { server.messagesOf(it).isNotEmpty() } == true }
        endChat(chat)
        waitFor { chatItems(chat).any { it is KusUIChatSatisfaction } }
        val rv = chat.binding.rvChat
        // The satisfaction row's index in the adapter's list.
        val position = rv.items().indexOfFirst { it is KusUIChatSatisfaction }
        // Scrolling brings the row into view so that it has a bound view holder.
        rv.scrollToPosition(position)
        idle()
        // Each rating shows its number beside its art, grey until chosen; the chosen one is drawn in colour.
        val ratings = { listOf(R.id.iv_rating_1, R.id.iv_rating_2, R.id.iv_rating_3, R.id.iv_rating_4, R.id.iv_rating_5)
            .map { rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<LabelledImageButton>(it) } }
        // createdFromResId tells which drawable resource each button currently shows.
        val art = { ratings().map { shadowOf(it.drawable).createdFromResId } }
        assertEquals(listOf("1", "2", "3", "4", "5"), ratings().map { it.text.toString() })
        assertEquals(listOf(R.drawable.ic_kus_number_1_grey, R.drawable.ic_kus_number_2_grey, R.drawable.ic_kus_number_3_grey,
            R.drawable.ic_kus_number_4_grey, R.drawable.ic_kus_number_5_grey), art())
        // Index 4 is the fifth button, the rating of 5.
        ratings()[4].performClick()
        // Waits until the single response record has gained a rating field.
        waitFor { server.satisfactionResponses().single().has("rating") }
        assertEquals(5, server.satisfactionResponses().single().get("rating").asInt)
        // Only the chosen rating switches to its colour art; the fourth stays grey.
        waitFor { art()[4] == R.drawable.ic_kus_number_5_color }
        assertEquals(R.drawable.ic_kus_number_4_grey, art()[3])

        // The survey then asks the form's question; an answer sent shows the thanks, whose Done closes it.
        val survey = waitForFragment<com.dranebex.ui.ui.chat.csat.KusCsatResponseBottomSheet>().requireView()
        // The survey's list of questions.
        val questions = survey.findViewById<RecyclerView>(R.id.rv_questions)
        // Waits for the first question to be bound before its views are read.
        waitFor { questions.findViewHolderForAdapterPosition(0) != null }
        val question = questions.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Anything else to tell us?", question.findViewById<TextView>(R.id.tv_prompt).text.toString())
        // The answer is set directly on the field, without typing.
        question.findViewById<TextView>(R.id.et_answer).text = "Quick and kind"
        survey.findViewById<View>(R.id.submit).performClick()
        // Submitting replaces the survey with the confirmation sheet.
        val done = waitForFragment<com.dranebex.ui.ui.chat.csat.KusCsatConfirmationBottomSheet>().requireView().findViewById<TextView>(R.id.done_button)
        assertTrue(done.isShown)
        // Once the comment is sent, the response's status changes from "offered" to "commented".
        assertEquals("commented", server.satisfactionResponses().single().get("status").asString)
        done.performClick()
        // Done must remove the confirmation sheet from the nav host's fragments.
        waitFor { (activity.get().supportFragmentManager.findFragmentById(R.id.kus_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments
            .none { it is com.dranebex.ui.ui.chat.csat.KusCsatConfirmationBottomSheet } }
    }

    @Test
    fun anAgentsReplyWithQuickRepliesAndAListPickerShowsInTheOpenChat() {
        // The chat screen and the server session id of a conversation with two customer messages
        // and one agent reply.
        val (chat, session) = twoMessagesAndAnAgentsReply()
        // The template is sent only after the first reply shows, so the two replies reach the chat
        // in that order.
        waitFor { chatItems(chat).any { it is KusUIChatMessage.OtherChatMessage && it.message == "Sorry about that!" } }
        // A null text with a quick_replies template gives one chip, "Yes please", whose value is
        // "yes".
        server.agentReply(session, null, JsonParser.parseString(
            """{"templateType":"quick_replies","body":"Shall we refund the delivery fee?","actions":[{"displayText":"Yes please","value":"yes"}]}""").asJsonObject)
        waitFor { chatItems(chat).any { it is KusUIChatMessage.OtherChatMessage && it.message == "Shall we refund the delivery fee?" } }

        // The quick reply's chip answers the agent.
        val rv = chat.binding.rvChat
        // The quick reply's index in the adapter's list.
        val position = rv.items().indexOfFirst { it is KusQuickReply }
        rv.scrollToPosition(position)
        // Scrolling is asynchronous, so the test waits until the row is bound.
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        val chips = rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ViewGroup>(R.id.chip_group)
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.single { it.text == "Yes please" }.performClick()
        // The body is compared as JSON text, with its quotes, so it must be exactly the string
        // "Yes please" and not the chip's value.
        waitFor { server.messagesOf(session).any { it.getAsJsonObject("attributes").get("body").toString() == "\"Yes please\"" } }
        // The chosen chip's text also shows as the customer's own message.
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage && it.message == "Yes please" } }

        // A list template with one action; its imageUrl is null.
        server.agentReply(session, null, JsonParser.parseString("""{"templateType":"list","body":"Which order?","actions":[
            {"titleText":"Green Grocer","detailsText":"Today","imageUrl":null,"value":"order-1"}]}""").asJsonObject)
        // The latest quick reply item must carry the list's single action title.
        waitFor { (chatItems(chat).lastOrNull { it is KusQuickReply } as KusQuickReply?)?.listActions?.map { it.titleText } == listOf("Green Grocer") }
    }

    @Test
    fun aConversationOpenedFromTheHistoryShowsEachMessageOnce() {
        // The session id is not needed here.
        val (chat, _) = twoMessagesAndAnAgentsReply()
        waitFor { chatItems(chat).any { it is KusUIChatMessage.OtherChatMessage } }

        activity.get().onBackPressedDispatcher.onBackPressed()
        val history = waitForFragment<KusChatHistoryFragment>()
        val rv = history.requireView().findViewById<RecyclerView>(R.id.rv_conversation)
        waitFor { rv.items().any { it is KusUIConversation } }
        // Online, the history shows its list and no offline notice.
        assertFalse(history.requireView().findViewById<View>(R.id.no_network_view).isShown)
        // Waits for the first history row to be bound before tapping it.
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        // Tapping the conversation row opens it again.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reopened = waitForFragment<KusChatFragment>()
        // The texts of the messages shown, whether the customer's or the agent's; any other kind
        // of item is dropped.
        val texts = { chatItems(reopened).mapNotNull { (it as? KusUIChatMessage)?.let { m -> (m as? KusUIChatMessage.SelfChatMessage)?.message ?: (m as? KusUIChatMessage.OtherChatMessage)?.message } } }
        // The first page is in once at least the three texts show.
        waitFor { texts().size >= 3 }
        // Older pages are asked for after the first one.
        Thread.sleep(500)
        // Runs whatever the later page loads posted, so a duplicated message would show in the
        // exact list checked below.
        idle()
        // An exact list catches both repeated messages and a wrong order.
        assertEquals(listOf("Where is my order?", "It is an hour late", "Sorry about that!"), texts())
    }

    @Test
    fun aCategoryListsItsPublishedArticles() {
        val list = ordersArticles()
        // The draft that the category also holds is not listed.
        assertEquals(listOf("How do I track my order?", "Can I cancel an order?"), list.items().filterIsInstance<KusKbArticle>().map { it.title })
        // A row's description line (these articles have none) is no 0-wide blank under its title.
        waitFor { list.findViewHolderForAdapterPosition(list.items().indexOfFirst { it is KusKbArticle }) != null }
        val row = list.findViewHolderForAdapterPosition(list.items().indexOfFirst { it is KusKbArticle })!!.itemView
        // Passes when the description is hidden, or when it is shown with a width above 0.
        assertTrue(row.findViewById<View>(R.id.description).let { !it.isShown || it.width > 0 })
    }

    @Test
    fun anEmptyHistoryOffersANewConversationOnce() {
        val history = waitForFragment<KusChatHistoryFragment>()
        // A fresh server holds no conversations, so the history shows its empty view.
        waitFor { history.requireView().findViewById<View>(R.id.empty_chat_view).isShown }
        // visibleTexts counts only shown text, so a hidden second button with the same words does
        // not count.
        assertEquals(1, visibleTexts(history.requireView()).count { it == "New conversation" })
    }

    @Test
    fun aNoOnAnArticleThanksAsksWhyAndSendsTheAnswer() {
        val list = ordersArticles()
        // The row of the article the test opens.
        val position = list.items().indexOfFirst { it is KusKbArticle && it.title == "How do I track my order?" }
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val article = waitForFragment<KusArticleFragment>().requireView()
        // The test waits until the No button has a click listener before pressing it.
        waitFor { article.findViewById<View>(R.id.negative_button).hasOnClickListeners() }
        // The page itself holds the title and date; the survey's Yes and No both have room.
        assertFalse(article.findViewById<View>(R.id.title).isShown || article.findViewById<View>(R.id.updated_at).isShown)
        // Both survey buttons must have been laid out with room.
        assertTrue(article.findViewById<View>(R.id.positive_button).width > 0 && article.findViewById<View>(R.id.negative_button).width > 0)
        article.findViewById<View>(R.id.negative_button).performClick()
        val reasons = article.findViewById<ViewGroup>(R.id.suggested_reasons_container)
        // No shows the reasons container, holding one suggested reason.
        waitFor { reasons.isShown && reasons.childCount == 1 }
        assertEquals("Thanks, we will improve it", article.findViewById<TextView>(R.id.confirmation_text).text.toString())
        // Picks the only suggested reason.
        reasons.getChildAt(0).performClick()
        article.findViewById<TextView>(R.id.et_type_message).text = "It shows no courier"
        article.findViewById<View>(R.id.submit_button).performClick()
        // singleOrNull is null until exactly one feedback record exists; the wait also needs that
        // record to hold the written answer.
        waitFor { server.articleFeedback().singleOrNull()?.has("writtenFeedback") == true }
        assertEquals("It shows no courier", server.articleFeedback().single().get("writtenFeedback").asString)
    }

    @Test
    fun anAttachedImageIsUploadedAndSentWithTheMessage() {
        // The PNG bytes of a 4 by 4 bitmap; the same bytes must reach the server as the upload.
        val image = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The authority matches the provider registered below, so the resolver can serve this URI.
        val uri = Uri.parse("content://photos.test/receipt.png")
        // The gallery the picker answers from: it holds one PNG image.
        ShadowContentResolver.registerProviderInternal("photos.test", object : ContentProvider() {
            override fun onCreate() = true
            // The type the provider reports for the image; the sent attachment is checked for the
            // same content type below.
            override fun getType(uri: Uri) = "image/png"
            // Nothing else of the provider is used: queries return null, and inserts, deletes and
            // updates do nothing.
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        }.apply { attachInfo(activity.get(), ProviderInfo().apply { authority = "photos.test" }) })
        // Opening the URI's stream returns the PNG bytes.
        shadowOf(activity.get().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(image) }
        val chat = startConversation("Here is my receipt")
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage } }

        assertEquals("Attach", chat.binding.inputView.attachButton.text.toString())
        chat.binding.inputView.attachButton.performClick()
        // Robolectric records the picker's start instead of showing it.
        val pick = shadowOf(activity.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Delivers the picked URI back as the picker's result.
        shadowOf(activity.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // One attachment preview and an enabled send button show that the pick was taken up.
        waitFor { chat.binding.inputView.sendButton.isEnabled && chat.binding.rvAttachments.childCount == 1 }
        assertEquals("Remove", chat.binding.rvAttachments.getChildAt(0).findViewById<LabelledImageButton>(R.id.iv_remove_image).text.toString())
        chat.binding.inputView.sendButton.performClick()

        val session = server.sessionIds().single()
        // The message that carries the image has an attachments relationship.
        waitFor { server.messagesOf(session).any { it.getAsJsonObject("relationships").has("attachments") } }
        val sent = server.messagesOf(session).single { it.getAsJsonObject("relationships").has("attachments") }
        // The attachment's id, from the single entry in the relationship's data array.
        val id = sent.getAsJsonObject("relationships").getAsJsonObject("attachments").getAsJsonArray("data").single().asJsonObject.get("id").asString
        waitFor { server.uploadOf(id) != null }
        // The upload must match the source image byte for byte.
        assertArrayEquals(image, server.uploadOf(id))
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage && it.attachment?.id == id } }
        // The shown message's attachment keeps the MIME type from the provider.
        assertEquals("image/png", (chatItems(chat).first { it is KusUIChatMessage.SelfChatMessage && it.attachment?.id == id } as KusUIChatMessage).attachment!!.contentType)

        // The sent image opens large; the viewer's Close brings the chat back.
        val position = chatItems(chat).indexOfFirst { it is KusUIChatMessage.SelfChatMessage && it.attachment?.id == id }
        // Waits until the image message's row is bound.
        waitFor { chat.binding.rvChat.findViewHolderForAdapterPosition(position) != null }
        chat.binding.rvChat.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.image_attachment).performClick()
        val close = waitForFragment<KusLargeImageViewerFragment>().requireView().findViewById<LabelledImageButton>(R.id.iv_close)
        assertEquals("Close", close.text.toString())
        close.performClick()
        // Closing the viewer brings the chat screen back on top.
        waitForFragment<KusChatFragment>()
    }

    @Test
    fun aListPickerGoesDownALevelAndBackAndClosesByItsWords() {
        val (chat, session) = twoMessagesAndAnAgentsReply()
        // The agent's list follows the first answer once it shows: its choices come only from the last message, and two answers
        // in the same millisecond have no order.
        waitFor { chatItems(chat).any { it is KusUIChatMessage.OtherChatMessage && it.message == "Sorry about that!" } }
        // An mll template whose tree runs Topics, then Orders, then Late, then An hour late.
        server.agentReply(session, null, JsonParser.parseString("""{"templateType":"mll","body":"What is it about?","actions":{"tree":{"id":"0","displayName":"Topics",
            "children":[{"id":"1","displayName":"Orders","children":[{"id":"2","displayName":"Late","children":[{"id":"3","displayName":"An hour late"}]}]}]}}}""").asJsonObject)
        val rv = chat.binding.rvChat
        // The item for this template is the quick reply that has children.
        waitFor { rv.items().any { it is KusQuickReply && it.children != null } }
        val position = rv.items().indexOfFirst { it is KusQuickReply && it.children != null }
        rv.scrollToPosition(position)
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        (rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ViewGroup>(R.id.chip_group).getChildAt(0) as TextView).performClick()
        // The first chip opens the list picker sheet.
        val sheet = waitForFragment<com.dranebex.ui.ui.chat.mll.KusMLLBottomSheet>().requireView()
        val back = sheet.findViewById<LabelledImageButton>(R.id.back)
        val close = sheet.findViewById<LabelledImageButton>(R.id.close)
        assertEquals(listOf("Back", "Close"), listOf(back.text.toString(), close.text.toString()))
        val list = sheet.findViewById<RecyclerView>(R.id.rv_mll)
        // The sheet opens at the Orders level, whose one row is Late; the back button stays hidden
        // there.
        waitFor { list.findViewHolderForAdapterPosition(0) != null && !back.isShown }
        // Tapping Late goes down to its one child, An hour late.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { back.isShown && list.items().map { (it as com.dranebex.core.models.chat.KusMLLChild).displayName } == listOf("An hour late") }
        back.performClick()
        waitFor { !back.isShown && list.items().map { (it as com.dranebex.core.models.chat.KusMLLChild).displayName } == listOf("Late") }
        // Close must remove the sheet.
        close.performClick()
        waitFor { activity.get().supportFragmentManager.findFragmentById(R.id.kus_nav_host_fragment)!!.childFragmentManager.fragments.none { it is com.dranebex.ui.ui.chat.mll.KusMLLBottomSheet } }
    }

    @Test
    fun aMergedConversationsOpenConversationShowsTheOtherWithItsMessagesAndBackTheHistory() {
        // A holds a message of the customer, B one and the desk's answer; A is opened again from the history.
        val (a, second, b) = twoConversations("Can I change the address?", "Where is my order?")
        // The reply goes to the second conversation, which is on screen.
        server.agentReply(b, "Sorry about that!", null)
        waitFor { chatItems(second).any { it is KusUIChatMessage.OtherChatMessage } }
        activity.get().onBackPressedDispatcher.onBackPressed()
        val rows = waitForFragment<KusChatHistoryFragment>().requireView().findViewById<RecyclerView>(R.id.rv_conversation)
        waitFor { rows.items().count { it is KusUIConversation } == 2 }
        // The history row of the first conversation; the rows may come in either order.
        val row = rows.items().indexOfFirst { (it as? KusUIConversation)?.id == a }
        rows.scrollToPosition(row)
        waitFor { rows.findViewHolderForAdapterPosition(row) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Excluding the second chat ensures that the screen returned is the newly opened chat of
        // the first conversation.
        val chatA = chatShowing(a, second)
        waitFor { chatItems(chatA).isNotEmpty() }
        // The desk merges A into B, which the customer's channel tells.
        val merge = """{"name":"dranebex.app.chat.session_merge.create","data":{"type":"session_merge","id":"merge-1","relationships":""" +
            """{"source":{"data":{"type":"chat_session","id":"$a"}},"target":{"data":{"type":"chat_session","id":"$b"}}}}}"""
        // The merge event is published straight to the server's publish endpoint, without the SDK.
        val connection = java.net.URL("http://127.0.0.1:$port/pubnub/v1/publish").openConnection() as java.net.HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The channel is the single customer's id followed by "-meta-customer"; the event names A
        // as the merge source and B as the target.
        connection.outputStream.use { it.write("""{"channel":"${server.customers().single()}-meta-customer","uuid":"desk","message":$merge}""".toByteArray()) }
        // 200 means the server accepted the publish.
        assertEquals(200, connection.responseCode)
        // The open button, or null while it does not show.
        val open = { chatA.view?.findViewById<TextView>(R.id.btn_open)?.takeIf { it.isShown } }
        waitFor { open()?.text?.toString() == "Open conversation" }
        open()!!.performClick()

        // The chat that shows takes B, with its messages and the answers that come after.
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = null
        // The open button starts an activity, which Robolectric only records; the intent is read
        // once it appears.
        waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
        handOn(intent!!)
        // The chat showing B, which must not be A's screen.
        val chat = chatShowing(b, chatA)
        // The answer comes once B's messages show: one that comes while they load is replaced by the loaded list.
        waitFor { texts(chat) == listOf("Where is my order?", "Sorry about that!") }
        // A later reply must be appended to the list already shown.
        server.agentReply(b, "It is on its way", null)
        waitFor { texts(chat) == listOf("Where is my order?", "Sorry about that!", "It is on its way") }
        // Back shows the history, with both conversations.
        activity.get().onBackPressedDispatcher.onBackPressed()
        val list = waitForFragment<KusChatHistoryFragment>().requireView().findViewById<RecyclerView>(R.id.rv_conversation)
        // Compared as a set, so the order of the rows does not matter.
        waitFor { list.items().filterIsInstance<KusUIConversation>().map { it.id }.toSet() == setOf(a, b) }
    }

    @Test
    fun aNoticeOfAnAnswerInAnotherConversationTappedInAnOpenChatShowsThatConversation() {
        // Here the first conversation's id is named b and the second's screen chatA, so the reply
        // below goes to a conversation that is not on screen.
        val (b, chatA, _) = twoConversations("Where is my order?", "Can I change the address?")
        // B's answer comes while A shows: it is told by a notice, which the customer taps.
        server.agentReply(b, "Sorry about that!", null)
        val manager = activity.get().getSystemService(android.app.NotificationManager::class.java)
        // The reply to a conversation that is not shown posts a notification.
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        // The tapped notification's intent is handed to the activity the way the system would hand
        // it.
        handOn(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        // The screen that opens must show b with its messages.
        val chat = chatShowing(b, chatA)
        waitFor { texts(chat) == listOf("Where is my order?", "Sorry about that!") }
    }

    /** Two conversations, each with a message of the customer: the first's id, and the second's chat, which shows, and id. */
    private fun twoConversations(first: String, second: String): Triple<String, KusChatFragment, String> {
        // The first conversation, whose message must show before its id is read.
        val chat = startConversation(first)
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage } }
        val firstId = server.sessionIds().single()
        // Back to the history, so the second conversation starts from its button.
        activity.get().onBackPressedDispatcher.onBackPressed()
        val shown = startConversation(second)
        // The second session must exist on the server and its message must show.
        waitFor { server.sessionIds().size == 2 && chatItems(shown).any { it is KusUIChatMessage.SelfChatMessage } }
        // The second id is whichever of the two sessions is not the first.
        return Triple(firstId, shown, server.sessionIds().single { it != firstId })
    }

    /** The chat screen, other than the one given, that shows the conversation, once it does. */
    private fun chatShowing(conversationId: String, other: KusChatFragment): KusChatFragment {
        var chat: KusChatFragment? = null
        // The newest chat screen qualifies only when it is not the given screen and its view model
        // holds the conversation; until then the wait retries.
        waitFor { chat = waitForFragment<KusChatFragment>().takeIf { it !== other && it.viewModel.conversation.value?.dataOrNull?.id == conversationId }; chat != null }
        return chat!!
    }

    /** The texts of the chat's messages, the customer's and the desk's. */
    private fun texts(chat: KusChatFragment) =
        chatItems(chat).mapNotNull { (it as? KusUIChatMessage.SelfChatMessage)?.message ?: (it as? KusUIChatMessage.OtherChatMessage)?.message }

    /**
     * Hands the intent on as the system does: to the chat screen on top when the intent asks for that, else to a new
     * screen, after which the one that it clears from the top ends.
     */
    private fun handOn(intent: Intent) {
        // With FLAG_ACTIVITY_SINGLE_TOP, the intent reaches the current activity through
        // newIntent.
        if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            activity.newIntent(intent)
        } else {
            val shown = activity
            // Otherwise a new activity takes the field's place, so later lookups and tearDown use
            // it.
            activity = Robolectric.buildActivity(KusMainActivity::class.java, intent).setup()
            // The old activity ends only under FLAG_ACTIVITY_CLEAR_TOP; without it, it is not
            // ended here.
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) shown.pause().stop().destroy()
        }
    }

    /** A new conversation with two messages of the customer and, once they show, the agent's answer. */
    private fun twoMessagesAndAnAgentsReply(): Pair<KusChatFragment, String> {
        val chat = startConversation("Where is my order?")
        // send waits for the first message to show before typing the second.
        send(chat, "It is an hour late")
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage && it.message == "It is an hour late" } }
        val session = server.sessionIds().single()
        // The reply is sent only after both customer messages show.
        server.agentReply(session, "Sorry about that!", null)
        return chat to session
    }

    /** Types and sends a message once the first one shows and the send button takes taps. */
    private fun send(chat: KusChatFragment, text: String) {
        // Typing waits until the first message shows.
        waitFor { chatItems(chat).any { it is KusUIChatMessage.SelfChatMessage } }
        chat.binding.inputView.editText.setText(text)
        // The button is pressed only once it is enabled.
        waitFor { chat.binding.inputView.sendButton.isEnabled }
        chat.binding.inputView.sendButton.performClick()
    }

    /**
     * Opens a new chat from the history and taps send; it returns without waiting for the message
     * to appear or reach the server.
     */
    private fun startConversation(text: String): KusChatFragment {
        val history = waitForFragment<KusChatHistoryFragment>()
        history.requireView().findViewById<View>(R.id.btn_new_conversation).performClick()
        val chat = waitForFragment<KusChatFragment>()
        chat.binding.inputView.editText.setText(text)
        // The typed text is handled before the send button is tapped.
        idle()
        chat.binding.inputView.sendButton.performClick()
        return chat
    }

    private fun endChat(chat: KusChatFragment) {
        // The end-chat action becomes visible later, so the test waits for it.
        waitFor { chat.binding.appbar.endChat.visibility == View.VISIBLE }
        chat.binding.appbar.endChat.performClick()
        idle()
        // The end-chat sheet is a fragment in the nav host.
        val sheet = waitForFragment<com.dranebex.ui.ui.chat.end.KusEndChatBottomSheet>()
        sheet.requireView().findViewById<View>(R.id.end_chat).performClick()
        // The sheet closes once the chat has ended; until then it covers the chat (and its new-conversation button).
        waitFor { server.satisfactionResponses().isNotEmpty() && !sheet.isAdded }
    }

    /** The Orders category opened from the knowledge base's root, once it lists its articles. */
    private fun ordersArticles(): RecyclerView {
        activity.get().findViewById<View>(R.id.kus_kb_root_category).performClick()
        val root = waitForFragment<KusKbRootCategoryFragment>()
        val categories = root.requireView().findViewById<RecyclerView>(R.id.rv_kb_categories)
        // The wait needs the Orders category in the list and the first row bound.
        waitFor { categories.items().any { it is KusKbCategory && it.title == "Orders" } && categories.findViewHolderForAdapterPosition(0) != null }
        val position = categories.items().indexOfFirst { it is KusKbCategory && it.title == "Orders" }
        categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Tapping Orders opens its category screen.
        val sub = waitForFragment<KusKbSubCategoryFragment>()
        val list = sub.requireView().findViewById<RecyclerView>(R.id.rv_sub_categories)
        waitFor { list.items().any { it is KusKbArticle } }
        return list
    }

    /**
     * Collects, depth first in child order, the text of every TextView that is shown; isShown also
     * checks the ancestors, so a hidden group adds nothing.
     */
    private fun visibleTexts(v: View): List<String> = if (!v.isShown) emptyList() else listOfNotNull((v as? TextView)?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } } ?: emptyList())

    private fun chatItems(chat: KusChatFragment) = chat.binding.rvChat.items()

    /**
     * The cast requires every list used here to be backed by a KusAdapter; items are read from its
     * current list.
     */
    private fun RecyclerView.items(): List<Any> = (adapter as KusAdapter).currentList

    /**
     * Takes the last fragment of the type among the nav host's children, skipping one with no
     * view; the value is non-null once waitFor returns.
     */
    private inline fun <reified F : Fragment> waitForFragment(): F {
        var found: F? = null
        waitFor {
            val host = activity.get().supportFragmentManager.findFragmentById(R.id.kus_nav_host_fragment) as NavHostFragment
            found = host.childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.takeIf { it.view != null }
            found != null
        }
        return found!!
    }

    /**
     * Runs the tasks queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each round drains the main looper and tests the condition before it looks at the clock, so
     * the condition runs at least once. After timeoutMs it fails with "timed out". The 20 ms sleep
     * leaves time for the other threads; with the default of 15000 ms, that is at most about 750
     * rounds.
     */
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
