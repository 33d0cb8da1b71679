package com.dravirel.module.presentation.address

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.address.events.AddressDetailsSheet
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.presentation.address.address_list.MyAddressesFragment
import com.dravirel.module.presentation.address.create.CreateDravirelFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.standin.MapFragmentStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceManager
import java.net.HttpURLConnection
import java.net.URL
import app.address.events.LocationState
import kotlinx.coroutines.Dispatchers

/** The saved-address jobs on the app's own screens: profile, my addresses, the map and the edit form. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddressScreensTest {
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment
    private lateinit var token: String

    /** Signs in, opens home from the start (a signed-in start when the server is to list the [saved] address), then profile -> my addresses. */
    private fun openMyAddresses(user: String, phone: String, saved: JsonObject? = null, served: Boolean = false): MyAddressesFragment {
        MarketBackend.use()
        token = MarketBackend.signIn(user, phone)
        // A fresh start has no addresses loaded (the app state outlives the tests' applications).
        ServicesModel.instance().locations.clear()
        // An address the user saved earlier, as the app keeps the addresses it loaded.
        val address = saved?.let { post("api/market/app/saveAddress", JsonObject().apply { add("address", it) })["address"].asJsonObject }
        if (address != null && !served) ServicesModel.instance().addLocation(AddressObject().apply {
            code = address["code"].asString; street = address["street"].asString; locality = address["locality"].asString
            lat = address["coordinates"].asJsonObject["lat"].asDouble; lon = address["coordinates"].asJsonObject["lon"].asDouble
        })
        main = if (served) AppStartTest.signedInHome(user, phone) else AppStartTest.browseToHome()
        assertTrue(!main.isFinishing)
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The session as the activation marks it.
        PreferenceManager.put(null, UserKeys.LOGIN.key, true)
        tap(main.findViewById(R.id.profileButton))
        screen<Fragment>(R.id.profileFragment)
        main.findViewById<View>(R.id.addressesLayout).performClick()
        return screen(R.id.addressesFragment)
    }

    private fun <T : Fragment> screen(id: Int): T {
        assertTrue("at ${host.navController.currentDestination}", AppStart.runUntil({ host.navController.currentDestination?.id == id && host.childFragmentManager.primaryNavigationFragment?.view != null }, 20_000))
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun post(path: String, body: JsonObject): JsonObject {
        val connection = URL(MarketBackend.server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /** The user's addresses as the server lists them. */
    private fun serverAddresses(): JsonArray = post("v1/app/checkCredibility/", JsonObject())["userStapCodeReserveBean"].asJsonArray

    /** A user's tap: the app's buttons take one click per half second. */
    private fun tap(view: View) {
        AppStart.runUntil({ false }, 600)
        view.performClick()
    }

    private fun listTexts(list: MyAddressesFragment) = AppStart.visibleTexts(list.binding.profileList)

    /** The list's empty row opens the map; the camera is moved to the point and the pin confirmed. */
    private fun pinOnMap(list: MyAddressesFragment, at: LatLng): AddressDetailsSheet {
        assertTrue(AppStart.runUntil({ list.binding.profileList.getChildAt(0) != null }, 10_000))
        list.binding.profileList.getChildAt(0).performClick()
        val create = screen<CreateDravirelFragment>(R.id.createDravirelFragment)
        val map = create.childFragmentManager.findFragmentById(R.id.newMap) as MapFragmentStandIn
        // The map gets ready and settles on the app's start point; the user then drags it to the point.
        AppStart.runUntil({ false }, 1_000)
        // The map's buttons show their words.
        assertEquals(listOf("Map type", "Current location"), listOf(R.id.switchmap, R.id.mylocation).map { main.findViewById<View>(it).run { assertTrue(isShown); contentDescription.toString() } })
        map.map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 16f))
        // The map settles there and the pin's button asks to confirm it.
        assertTrue(AppStart.runUntil({ main.findViewById<TextView>(R.id.nextButton).text.toString() == "Confirm the pin" }, 10_000))
        main.findViewById<View>(R.id.nextButton).performClick()
        // The pin-accuracy popup.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        var sheet: AddressDetailsSheet? = null
        assertTrue(AppStart.runUntil({ sheet = create.childFragmentManager.fragments.filterIsInstance<AddressDetailsSheet>().firstOrNull(); sheet?.view != null }, 10_000))
        return sheet!!
    }

    @Test
    fun aPlaceFoundByPartOfItsNameMovesTheMapToIt() {
        val list = openMyAddresses("place-search-user", "+306900000314")
        assertTrue(AppStart.runUntil({ list.binding.profileList.getChildAt(0) != null }, 10_000))
        list.binding.profileList.getChildAt(0).performClick()
        val create = screen<CreateDravirelFragment>(R.id.createDravirelFragment)
        val map = create.childFragmentManager.findFragmentById(R.id.newMap) as MapFragmentStandIn
        val search = main.findViewById<EditText>(R.id.searchLocation)
        assertTrue(AppStart.runUntil({ search.isEnabled }, 10_000))
        search.requestFocus()
        search.setText("synt")
        // The place search's answer is listed; the user taps it.
        var hit: View? = null
        assertTrue(AppStart.runUntil({ hit = findText(main.findViewById(R.id.searchResultList), "Syntagma Square"); hit != null }, 10_000))
        assertTrue(findText(main.findViewById(R.id.searchResultList), "Monastiraki Square") == null)
        AppStart.runUntil({ false }, 600)
        while (!hit!!.hasOnClickListeners()) hit = hit!!.parent as View
        hit!!.performClick()
        assertTrue(AppStart.runUntil({ map.map.cameraPosition.target.let { Math.abs(it.latitude - 37.9755) < 1e-4 && Math.abs(it.longitude - 23.7348) < 1e-4 } }, 10_000))
    }

    private fun findText(root: View, text: String): View? =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else (root as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }

    @Test
    fun anAddressPinnedOnTheMapIsSavedOnTheServerAndListed() {
        val list = openMyAddresses("address-create-user", "+306900000311")
        val sheet = pinOnMap(list, LatLng(37.98, 23.73))
        sheet.requireView().findViewById<TextView>(R.id.localityField).text = "Main street 1"
        sheet.requireView().findViewById<TextView>(R.id.notesField).text = "Ring twice"
        // The sheet's title and notes label, and the hints of its fields.
        assertTrue(AppStart.visibleTexts(sheet.requireView()).containsAll(listOf("Address details", "Additional information")))
        assertEquals(listOf("Area or neighbourhood", "Any notes for the delivery?", "Name this address, e.g. Gym"),
            listOf(R.id.localityField, R.id.notesField, R.id.addressOther).map { sheet.requireView().findViewById<TextView>(it).hint.toString() })
        // The address types show their words under their circles.
        assertTrue(AppStart.visibleTexts(sheet.requireView().findViewById(R.id.layoutAddressTypes)) == listOf("Home", "Work", "Other"))
        // The market asks for no postal code and no street details.
        assertTrue(listOf(R.id.postalCodeField, R.id.streetField).none { sheet.requireView().findViewById<View>(it).isShown })
        tap(sheet.requireView().findViewById(R.id.imageViewHome))
        // The save's answers, as a collector resumed through the main looper takes them.
        val states = AppStartTest.record((sheet.parentFragment as CreateDravirelFragment).addressViewModel.locationView, Dispatchers.Main)
        tap(sheet.requireView().findViewById(R.id.confirmButton))
        assertTrue(AppStart.runUntil({ LocationState.Empty.instance in states }, 10_000))

        val back = screen<MyAddressesFragment>(R.id.addressesFragment)
        assertTrue(AppStart.runUntil({ listTexts(back).any { it.contains("Main street 1") } }, 10_000))
        // The row shows its text once, with no subtitle repeating the title.
        assertEquals(listOf("Home, Main street 1"), listTexts(back))
        val saved = serverAddresses().single().asJsonObject
        assertEquals("Home, Main street 1", saved["locality"].asString)
        assertEquals("Ring twice", saved["notes"].asString)
        assertEquals(37.98, saved["lat"].asDouble, 1e-6)
        assertEquals(23.73, saved["lon"].asDouble, 1e-6)
    }

    @Test
    fun aSavedAddressEditedOnItsFormChangesOnTheServerAndDeletingItEmptiesTheList() {
        val saved = JsonObject().apply { addProperty("street", "Main street 1"); addProperty("locality", "Athens")
            add("coordinates", JsonObject().apply { addProperty("lat", 37.98); addProperty("lon", 23.73) }) }
        val list = openMyAddresses("address-edit-user", "+306900000312", saved)
        assertTrue(AppStart.visibleTexts(main.window.decorView).contains("My addresses"))
        assertTrue(AppStart.runUntil({ listTexts(list).any { it.contains("Athens") } }, 10_000))
        list.binding.profileList.getChildAt(0).performClick()
        screen<Fragment>(R.id.editDravirelFragment)
        assertTrue(AppStart.visibleTexts(main.window.decorView).containsAll(listOf("Move the pin", "Additional information")))
        // The market's served settings: the area field alone gives the locality, as the details sheet's own field does.
        assertEquals(listOf(true, false), listOf(R.id.areaField, R.id.zoneField).map { main.findViewById<View>(it).isShown })
        main.findViewById<TextView>(R.id.areaField).text = "Psyrri"
        tap(main.findViewById(R.id.saveButton))
        screen<MyAddressesFragment>(R.id.addressesFragment)
        assertEquals("Psyrri", serverAddresses().single().asJsonObject["locality"].asString)

        // With more address details the zone gives it instead, and the floor the unit.
        val more = ServicesModel.instance().config!!.general.showMoreAddressDetails
        more.value = true
        try {
            screen<MyAddressesFragment>(R.id.addressesFragment).binding.profileList.getChildAt(0).performClick()
            screen<Fragment>(R.id.editDravirelFragment)
            assertEquals(listOf(false, true), listOf(R.id.areaField, R.id.zoneField).map { main.findViewById<View>(it).isShown })
            // The more-details fields and the Other name show their hints inside their containers, the types their words.
            assertEquals(listOf("Zone", "Floor", "Street", "Building", "Name this address, e.g. Gym"),
                listOf(R.id.zoneField, R.id.floorField, R.id.streetField, R.id.buildingField, R.id.addressOther).map { main.findViewById<TextView>(it).hint.toString() })
            assertTrue(main.findViewById<View>(R.id.streetField).parent === main.findViewById(R.id.layoutMoreAddressInfo))
            assertEquals(listOf("Home", "Work", "Other"), AppStart.visibleTexts(main.findViewById(R.id.layoutAddressTypes)))
            assertEquals("Close", main.findViewById<View>(R.id.closeButton).contentDescription)
            main.findViewById<TextView>(R.id.streetField).text = "Harbour road 2"
            main.findViewById<TextView>(R.id.floorField).text = "5"
            main.findViewById<TextView>(R.id.zoneField).text = "Kolonaki"
            tap(main.findViewById(R.id.saveButton))
            screen<MyAddressesFragment>(R.id.addressesFragment)
            assertEquals(listOf("Harbour road 2", "5", "Kolonaki"), serverAddresses().single().asJsonObject.run { listOf("street", "unit", "locality").map { this[it].asString } })

            // Opened again, the form shows them; delete, confirmed in the app's dialog.
            screen<MyAddressesFragment>(R.id.addressesFragment).binding.profileList.getChildAt(0).performClick()
            screen<Fragment>(R.id.editDravirelFragment)
            assertEquals(listOf("5", "Kolonaki"), listOf(R.id.floorField, R.id.zoneField).map { main.findViewById<TextView>(it).text.toString() })
        } finally {
            more.value = false
        }
        tap(main.findViewById(R.id.deleteDravirelButton))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton))
        val back = screen<MyAddressesFragment>(R.id.addressesFragment)
        assertTrue(AppStart.runUntil({ listTexts(back).contains(main.getString(R.string.add_first_address)) }, 10_000))
        assertEquals(0, serverAddresses().size())
    }

    @Test
    fun anAddressConfirmedWithoutATypeTappedIsSavedAsHome() {
        pinOnMap(openMyAddresses("address-refused-user", "+306900000313"), LatLng(37.98, 23.73))
        // The phone turns while the details sheet is open: the sheet closes, and the pin is confirmed again.
        val turned = main
        turned.recreate()
        assertTrue(AppStart.runUntil({ (ServicesModel.instance().currentActivity as? MainActivity)?.takeIf { it !== turned }?.let { main = it } != null }, 20_000))
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(screen<CreateDravirelFragment>(R.id.createDravirelFragment).childFragmentManager.fragments.none { it is AddressDetailsSheet })
        main.onBackPressedDispatcher.onBackPressed()
        val sheet = pinOnMap(screen(R.id.addressesFragment), LatLng(37.98, 23.73))
        sheet.requireView().findViewById<TextView>(R.id.localityField).text = "Main street 1"
        tap(sheet.requireView().findViewById(R.id.confirmButton))
        assertTrue(AppStart.runUntil({ serverAddresses().size() == 1 }, 10_000))
        assertEquals("HOME", serverAddresses().single().asJsonObject["addressType"].asString)
    }

    @Test
    fun moveThePinOfAnAddressTheServerListsOpensTheMapAtItsPinAndBackWithNothingChangedLeavesWithoutAsking() {
        val saved = JsonObject().apply { addProperty("street", "Pin street 3"); addProperty("locality", "Athens")
            add("coordinates", JsonObject().apply { addProperty("lat", 37.97); addProperty("lon", 23.72) }) }
        val list = openMyAddresses("address-pin-user", "+306900000315", saved, served = true)
        assertTrue(AppStart.runUntil({ listTexts(list).any { it.contains("Athens") } }, 10_000))
        list.binding.profileList.getChildAt(0).performClick()
        screen<Fragment>(R.id.editDravirelFragment)
        tap(main.findViewById(R.id.updatePin))
        val create = screen<CreateDravirelFragment>(R.id.createDravirelFragment)
        val map = create.childFragmentManager.findFragmentById(R.id.newMap) as MapFragmentStandIn
        assertTrue(AppStart.visibleTexts(main.window.decorView).contains("Delivery location"))
        assertTrue(AppStart.runUntil({ map.map.cameraPosition.target.let { Math.abs(it.latitude - 37.97) < 1e-4 && Math.abs(it.longitude - 23.72) < 1e-4 } }, 10_000))
        // Back to the form with nothing changed, and Back again leaves it without asking.
        main.onBackPressedDispatcher.onBackPressed()
        screen<Fragment>(R.id.editDravirelFragment)
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.runUntil({ false }, 300)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        screen<MyAddressesFragment>(R.id.addressesFragment)
    }
}
