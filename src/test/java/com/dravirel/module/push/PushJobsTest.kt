/*
 * Drives the app's push, broadcast and deep-link handling under Robolectric and checks what each
 * one produces: posted notifications and the intents their taps carry, broadcasts, dialogs,
 * started activities, and the link handed to the main screen. Each test either builds the FCM
 * listener service and feeds it a RemoteMessage, or sends a broadcast or launch intent. It then
 * polls AppStart.runUntil until the expected effect appears. The @Before step points the app at
 * MarketBackend, signs a user in, sets the stored login flag and clears any kept link, so every
 * test starts signed in with no pending link. The link tests register this instance on EventBus at
 * priority 1, so it receives ConsumeDifferedLink before default-priority subscribers.
 */
package com.dravirel.module.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dravirel.module.MainActivity
import com.dravirel.module.components.MyFcmListenerService
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.DifferedLink.DifferedLinkType
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.shop.StoreScreensTest
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.EnvironmentType
import com.dravirel.module.utils.UserKeys
import com.dranebex.ui.Dranebex
import com.dranebex.ui.ui.KusMainActivity
import com.google.firebase.messaging.RemoteMessage
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Pushes, broadcasts and links, each handled by the component the manifest or the registering activity runs. */
@RunWith(AppRunner::class)
class PushJobsTest {
    /**
     * A getter, so each use reads the application of the current Robolectric environment instead
     * of one captured when the test object was made.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Also a getter: each use goes through ServicesModel.instance(), the object whose fields these
     * tests set and read.
     */
    private val services get() = ServicesModel.instance()

    @Before
    fun signedInAtTheStandIn() {
        MarketBackend.use()
        MarketBackend.signIn("push-user", "+15550104")
        // signed in as the activation use case stores it
        storage.PreferenceManager.put(UserKeys.LOGIN.key, true)
        // With the kept link cleared, a test that reads services.differedLink sees only what its
        // own launch stored; pushTapOfAnUnknownTypeKeepsNoLink depends on it starting as null.
        services.clearDifferedLink()
    }

    @Test
    fun orderPushPostsATrackableNotification() {
        // create() runs the service's onCreate without delivering anything; calling
        // onMessageReceived directly then feeds it the message as a delivered FCM push would.
        val service = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        // The o-42 in data is expected back both as the notification's group and as the tap
        // intent's orderUid extra.
        service.onMessageReceived(RemoteMessage.Builder("market@fcm.googleapis.com")
            .addData("type", "orders").addData("data", "o-42").addData("title", "Order").addData("message", "On its way").build())

        // The order push is read from id 2; the link pushes in the next test are read from id 3.
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(2)
        assertEquals("On its way", posted.extras.getCharSequence("android.text").toString())
        assertEquals("o-42", posted.group)
        // A tap sends the view-order broadcast that the running main screen opens the order from
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ActionEnum.ACTION_VIEW_ORDER.key, tap.getStringExtra("actionType"))
        assertEquals("o-42", tap.getStringExtra("orderUid"))
        // and the main screen's intent for the order is held under the app's request code
        val open = shadowOf(PendingIntent.getActivity(context, 5555, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)).savedIntent
        // FLAG_NO_CREATE makes getActivity return only a PendingIntent that already exists (null
        // otherwise), so this finds the one the service made with request code 5555 for
        // MainActivity.
        assertEquals("o-42", open.getStringExtra("orderUid"))
        // last throws NoSuchElementException if the service sent no ACTION_UPDATE broadcast at
        // all; otherwise the most recent one is checked.
        val update = shadowOf(context).broadcastIntents.last { it.action == ActionEnum.ACTION_UPDATE.key }
        assertEquals(ActionEnum.ACTION_UPDATE_ORDER.key, update.getStringExtra("actionType"))
        // A second order's push, before the first is tapped, replaces it: a tap views the second order.
        service.onMessageReceived(RemoteMessage.Builder("market@fcm.googleapis.com")
            .addData("type", "orders").addData("data", "o-43").addData("title", "Order").addData("message", "Delivered").build())
        // Fetched again from id 2, where the replacing notification is posted.
        val second = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(2)
        assertEquals("o-43", shadowOf(second.contentIntent).savedIntent.getStringExtra("orderUid"))
    }

    @Test
    fun aSecondLinkPushOpensItsOwnLink() {
        val service = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        // Two link pushes in a row, each with a branch entry and no type; the check below expects
        // the tap intent's branch to be the second link, p-pear.
        for (link in listOf("https://market.example/product/p-apple", "https://market.example/product/p-pear")) {
            service.onMessageReceived(RemoteMessage.Builder("market@fcm.googleapis.com")
                .addData("branch", link).addData("title", "New").addData("message", "Have a look").build())
        }
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(3)
        assertEquals("https://market.example/product/p-pear", shadowOf(posted.contentIntent).savedIntent.getStringExtra("branch"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun backInStockBroadcastMarksTheProductInStock() {
        // Green Grocer's Vegetables page is open, with Spinach out of stock.
        services.clearCart(false)
        // The instance is used only for its navigation and view-search helpers; its own @Test
        // methods do not run here.
        val grid = StoreScreensTest()
        // Goes from a signed-in home to the grocer's grid and returns the activity with its
        // NavHostFragment, whose primary navigation fragment is the grid used next.
        val (main, host) = grid.openGreenGrocer(AppStartTest.signedInHome("stock-user", "+3069000094"))
        grid.tap(grid.findText((host.childFragmentManager.primaryNavigationFragment as FinalGridFragment).binding.slidingTabs, "Vegetables")!!)
        // Waits until Spinach shows with Notify me in its cell, which confirms it starts out of
        // stock before the broadcast.
        assertTrue(AppStart.runUntil({ grid.findText(main.window.decorView, "Spinach")?.let { grid.findText(grid.cellOf(main, "Spinach"), "Notify me") } != null }, 20000))
        // Taken before the broadcast and checked after it, so the handler has to change this very
        // item for outOfStock to read false.
        val spinach = services.findMenuItemById("p-spinach")
        // setPackage keeps the broadcast inside the app; actionType selects the in-stock case and
        // productUid names the product.
        main.sendBroadcast(Intent(ActionEnum.ACTION_UPDATE.key).setPackage(main.packageName)
            .putExtra("actionType", ActionEnum.ACTION_PRODUCT_IN_STOCK.key).putExtra("productUid", "p-spinach"))

        // The open grid's cell offers Quick add, which puts one in the basket and shows it.
        assertTrue(AppStart.runUntil({ grid.findText(grid.cellOf(main, "Spinach"), "Quick add") != null }, 5000))
        assertFalse(spinach.outOfStock)
        // Lets the app's tap window pass, so the Quick add tap is not dropped for coming too soon
        // after the tab tap.
        grid.waitOutTapWindow()
        grid.tap(grid.findText(grid.cellOf(main, "Spinach"), "Quick add")!!)
        // A 1 in Spinach's cell shows that the tap put one in the basket.
        assertTrue(AppStart.runUntil({ grid.findText(grid.cellOf(main, "Spinach"), "1") != null }, 5000))
    }

    @Test
    fun cashBackPushShowsItsTitleOverItsMessage() {
        // The pair is (title, message), as alertOnPush reads them from the shown dialog.
        assertEquals("Cash back" to "5.00 added to your wallet", alertOnPush("cashback", "Cash back", "5.00 added to your wallet"))
    }

    @Test
    fun verifiedUserPushShowsItsTitleOverItsMessage() {
        assertEquals("Verified" to "Your account is verified", alertOnPush("verified_user", "Verified", "Your account is verified"))
    }

    /** The alert that the main screen, reached from the start, shows for a push of the type: its title and its message. */
    private fun alertOnPush(type: String, title: String, message: String): Pair<String, String> {
        // Opens a signed-in home first, so a main screen is running when the push arrives.
        AppStartTest.signedInHome("alert-user", "+15550106")
        Robolectric.buildService(MyFcmListenerService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("market@fcm.googleapis.com")
            .addData("type", type).addData("title", title).addData("message", message).build())
        // A missing title or message view gives the string "null" through ?.text.toString(), so a
        // dialog without those views does not match.
        val texts = { d: android.app.Dialog -> d.findViewById<TextView>(R.id.dialog_title)?.text.toString() to d.findViewById<TextView>(R.id.dialog_message)?.text.toString() }
        var alert: Pair<String, String>? = null
        // On each pass, takes the last showing dialog whose title or message equals the expected
        // message, so other dialogs still open are skipped.
        assertTrue(AppStart.runUntil({ alert = ShadowDialog.getShownDialogs().filter { it.isShowing }.map(texts).lastOrNull { message in it.toList() }; alert != null }, 10000))
        return alert!!
    }

    /**
     * Set only by onLinkHandedOn. JUnit makes a new instance for each test, so handedOn and link
     * start as false and null every time.
     */
    private var handedOn = false
    private var link: DifferedLink? = null

    /** Takes the hand-on first and keeps it from main screens that earlier tests left running. */
    @Subscribe(priority = 1)
    fun onLinkHandedOn(event: EventManager.ConsumeDifferedLink) {
        handedOn = true
        // Copies ServicesModel's kept link at the moment the event arrives.
        link = services.differedLink
        // Cancelling is allowed here because the subscriber uses EventBus's default posting thread
        // mode; at priority 1 it runs before default-priority subscribers, so they never get the
        // event.
        EventBus.getDefault().cancelEventDelivery(event)
    }

    @Test
    fun aChatNoticeTappedInAProcessStartedAnewOpensItsConversationThroughTheAppsStart() {
        AppStartTest.signedInHome("chat-notice-user", "+15550107")
        // The chat shows notices once it has its customer.
        assertTrue(AppStart.runUntil({ services.isDranebexChatInitialized && context.getSharedPreferences("kus_shared_preferences", Context.MODE_PRIVATE).contains("tracking_token") }, 10_000))
        // The chat push carries JSON in its included and data entries: a chat_message whose
        // session id is s-9, the conversation id expected at the end.
        Robolectric.buildService(MyFcmListenerService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("chat@fcm.googleapis.com")
            .addData("included", """[{"attributes":{"displayName":"Desk"}}]""")
            .addData("data", """{"type":"chat_message","id":"m-1","attributes":{"body":"Your refund is on its way"},"relationships":{"session":{"data":{"type":"chat_session","id":"s-9"}}}}""").build())
        // single() fails unless exactly one notification was posted; its content intent is what a
        // tap would start.
        val tap = shadowOf(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // A new process: no chat is set up until the app's start sets it up.
        Dranebex::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        services.isDranebexChatInitialized = false
        val notice = Robolectric.buildActivity(KusMainActivity::class.java, tap).setup()
        // With no chat set up, the activity is expected to finish at once after starting another
        // activity, which is read next.
        assertTrue(notice.get().isFinishing)
        val start = shadowOf(notice.get()).nextStartedActivity
        // The started intent is aimed at AuthActivity by class name and run through setup(), so
        // the app's start handles that intent's extras.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, start.setClassName(context, AuthActivity::class.java.name)).setup()
        var chat: Intent? = null
        // nextStartedActivity removes each intent it returns, so ?: chat keeps a KusMainActivity
        // match once one has been seen.
        assertTrue(AppStart.runUntil({ chat = shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == KusMainActivity::class.java.name } ?: chat; chat != null }, 20000))
        assertEquals("s-9", chat!!.getStringExtra(KusMainActivity.EXTRA_CONVERSATION_ID))
        // Takes the auth activity through pause, stop and destroy before the test ends.
        auth.pause().stop().destroy()
    }

    /** Launches the signed-in sign-in screen with the intent and runs it until it hands the link on to the main screen. */
    private fun launchSignedIn(intent: Intent) {
        // a development build: crash reporting (not in the host) stays off
        services.enviroment = EnvironmentType.DEV.value
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Registered before the activity starts, so the event cannot be posted before this
        // subscriber exists; it is unregistered right after the wait.
        EventBus.getDefault().register(this)
        // Whatever its action, the intent is aimed at AuthActivity by class name, so view links
        // and main launches go through the same screen.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent.setClassName(context, AuthActivity::class.java.name)).setup()
        // Fails with this message if no ConsumeDifferedLink reaches onLinkHandedOn within 20 s.
        assertTrue("link never handed on", AppStart.runUntil({ handedOn }, 20000))
        EventBus.getDefault().unregister(this)
        auth.pause().stop().destroy()
    }

    @Test
    fun productLinkIsKeptForTheMainScreen() {
        // For this product URL the kept link is expected to have type PRODUCT and id p-apple.
        launchSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/product/p-apple")))
        assertEquals(DifferedLinkType.PRODUCT, link?.type)
        assertEquals("p-apple", link?.id)
    }

    @Test
    fun pushTapOfAnUnknownTypeKeepsNoLink() {
        // The event still arrives, since launchSignedIn asserts it, but the link kept for a
        // cashback tap is null.
        launchSignedIn(Intent(Intent.ACTION_MAIN).putExtra("type", "cashback").putExtra("data", "x"))
        assertNull(link)
    }
}
