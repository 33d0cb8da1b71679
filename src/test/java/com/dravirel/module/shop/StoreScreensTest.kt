package com.dravirel.module.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.presentation.address.AddressSheet
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.model.ServicesModel
import com.ixvarel.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The store-browsing jobs on the app's own screens, from its start. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreScreensTest {
    @Test
    fun addressChosenOnHomeListsTheStoresAndOneOpensWithItsProducts() {
        val main = AppStartTest.browseToHome()
        // The user's saved address, as the app keeps the addresses it loaded.
        ServicesModel.instance().locations.add(AddressObject().apply { code = "a-1"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" })
        main.findViewById<View>(R.id.changeLocationLayout).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var sheet: AddressSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<AddressSheet>().firstOrNull(); sheet?.binding?.list?.getChildAt(0) != null }, 20000))
        sheet!!.binding.list.getChildAt(0).performClick()
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val list = home.binding.container.recyclerView
        assertTrue("no stores section", AppStart.runUntil({ home.viewModel.homePage.items.size > 1 }, 20000))
        list.scrollToPosition(home.viewModel.homePage.items.size - 1)
        assertTrue(AppStart.runUntil({ findText(list, "Green Grocer") != null }, 20000))
        println("stores: " + AppStart.visibleTexts(main.window.decorView))

        // The store's cell opens its menu.
        var cell: View = findText(list, "Green Grocer")!!
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
        val opened = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && AppStart.visibleTexts(main.window.decorView).contains("Apples") }, 20000)
        println("store: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(opened)
    }

    private fun findText(root: View, text: String): View? =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }
}
