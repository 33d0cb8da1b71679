package com.dravirel.module.auth

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.DifferedLink.DifferedLinkType
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.utils.Utilities
import com.ixvarel.R
import deeplink.DeepLinkParser
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController

/** The links the sign-in screen hands on: kind and id from the host or the path, texts from the query, unknown kinds ignored; opened as the OS opens them, on to their screens. */
@RunWith(AppRunner::class)
class DeepLinkTest {
    @Test
    fun linksAreReadByKindAndIdAndUnknownKindsIgnored() {
        val product = DeepLinkParser.parse("https://market.example/product/p-1?title=Fresh&promoCode=WELCOME10")!!
        assertEquals(DifferedLinkType.PRODUCT, product.type)
        assertEquals("p-1", product.id)
        assertEquals("Fresh", product.title)
        assertEquals("WELCOME10", product.promoCode)

        val order = DeepLinkParser.parse("dravirel://order/o-7")!!
        assertEquals(DifferedLinkType.ORDER, order.type)
        assertEquals("o-7", order.id)

        assertNull(DeepLinkParser.parse("https://market.example/unknown/x"))
    }

    /** The link opened as the OS opens it: the activity the package manager resolves, started with the link. */
    private fun open(link: String): ActivityController<AuthActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val resolved = app.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        assertEquals(link, listOf(AuthActivity::class.java.name), resolved)
        return Robolectric.buildActivity(AuthActivity::class.java, intent.setClassName(app, resolved[0])).setup()
    }

    /** Past the business form (skipped) to the main screen, on to the screen the link names; the user then leaves both. */
    private fun lands(start: ActivityController<AuthActivity>, screen: Int) {
        val host = start.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.businessInformationFragment }, 20_000))
        SignInScreensTest.skipBusiness(start.get())
        val main = Robolectric.buildActivity(MainActivity::class.java, Shadows.shadowOf(start.get()).nextStartedActivity).setup()
        val mainHost = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue("at ${mainHost.navController.currentDestination?.displayName}", AppStart.runUntil({ mainHost.navController.currentDestination?.id == screen }, 20_000))
        start.pause().stop().destroy()
        main.pause().stop()
    }

    @Test
    fun eachLinkOpensTheAppAndLandsOnItsScreenOnceTheUserIsIn() {
        // main screens that earlier tests left running take no link of this test
        EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }
        MarketBackend.use()
        Utilities.setJWTToken(null)
        storage.PreferenceManager.clear()
        // The e-mail sign-in link and the Branch host's links open the app too.
        listOf("https://link.marketplace.example/?mode=signIn&oobCode=oob-2", "https://market.app.link/AbC123", "https://app.link/x").forEach { link ->
            assertEquals(link, listOf(AuthActivity::class.java.name),
                RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0).map { it.activityInfo.name })
        }

        // A new user's product link waits for the sign-in.
        val first = open("https://link.marketplace.example/product/p-apple")
        SignInScreensTest.toLogin(first.get())
        SignInScreensTest.signInByPhone(first.get(), "4155550139")
        lands(first, R.id.productFragment)

        // Signed in now: a store link on the Branch host and an order link each start the app on their screen.
        lands(open("https://market.app.link/store/green-grocer"), R.id.finalGridFragment)
        val order = MarketBackend.placeGrocerOrder(1)
        lands(open("dravirel://order/$order"), R.id.orderDetailsFragment)
    }
}
