/*
 * Lets the user choose an address by moving the map under a fixed centre pin or by searching for a
 * place, then turns the pinned point into an address. onCreate copies the navigation arguments
 * into the view model's state object. onViewCreated wires the search field, the results list and
 * the view model's flows, and onMapReady sets up the map, draws the turf mask and places the
 * camera. Confirming runs confirmButtonClick, then pinLocation, which ends in resolveAddress.
 * resolveAddress either returns a fragment result in edit-order mode or opens the details sheet.
 * Most methods read and write the shared viewModelState in place.
 */
package com.dravirel.module.presentation.address.create

import android.Manifest
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import listeners.ClearSearchClickListener
import clickactions.SearchFieldClickListener
import app.ui.listeners.ViewClickListener
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentCreateDravirelBinding
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.UtilitiesCreateOuterBoundsClosure
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.address.events.AddressDetailsSheet
import app.address.events.CreateAddressIntent
import app.address.events.CreateAddressState
import app.address.events.CreateDravirelEditorActionListener
import app.address.events.CreateDravirelFocusListener
import app.address.events.CreateDravirelTouchListener
import app.address.events.DeferredAction
import app.dialog.NokAlertDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listadapters.GeocodeResponseListener
import app.homeblock.ThrottledPositionClick
import list.ListItemAdapter
import location.LocationUtils
import com.google.android.gms.maps.GoogleMap as MapDelegate
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import network.GeocodeRequest
import network.RequestQueueFactory
import clicks.FragmentClickListener as NavigationClickListener
import uithread.UiThreadTask
import app.ui.CalendarPreviousClickListener
import android.graphics.Color
import java.io.IOException
import java.util.Locale
import java.util.Timer
import com.dravirel.module.domain.model.Address as DomainAddress

class CreateDravirelFragment : HiltCreateDravirelFragment(FragmentTypes.CREATE_ADDRESS),
    MapReadyCallback, MapDelegate.OnCameraIdleListener {

    /**
     * Inflated in onCreateView; every view method assumes it is set, so none may run before the
     * view exists.
     */
    internal lateinit var binding: FragmentCreateDravirelBinding
    /**
     * Assigned only in onMapReady, so toggleMapType, onPlaceSelected and pinLocation return early
     * until the map is ready.
     */
    internal lateinit var dravirelMap: MapDelegate
    override lateinit var navController: NavController
    /**
     * One-shot flag read by onCameraIdle: while true, the next idle keeps selectedArea and clears
     * the flag instead of clearing the area.
     */
    internal var isSearch : Boolean = false

    internal val addressViewModel by viewModels<CreateAddressViewModel>()
    /**
     * Holds the object that state.value returned in onCreate; fields are mutated on it directly
     * rather than emitted as new states.
     */
    internal lateinit var viewModelState: CreateAddressState


    init {
        setHasOptionsMenu(false)
        setStatusBarColor(-1)
    }

    // Hides the search loading animation
    fun hideAnimationLayout() {
        binding.animationLayout.visibility = View.GONE
    }

    /**
     * Emptying the text fires the debounced text watcher as well, and the stored area is dropped
     * before leaving search mode.
     */
    fun resetSearch() {
        binding.searchLocation.setText("")
        viewModelState.selectedArea = null
        showMapView()
    }

    // Shows the loading animation in place of the clear button
    fun showMapLayout() {
        binding.clearSearch.visibility = View.GONE
        binding.animationLayout.visibility = View.VISIBLE
    }

    // Toggle the maptype and set the other resources
    fun toggleMapType() {
        // The map property getters and setters can throw the checked RemoteException; each is
        // rethrown as the unchecked RuntimeRemoteException.
        if (!::dravirelMap.isInitialized) return
        val mapType = try {
            dravirelMap.mapType
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Only type 1 switches to type 4 with the light pin and no tint; any other current type
        // goes back to 1 with the dark pin tinted iconColor.
        if(mapType == 1) {
            try {
                dravirelMap.mapType = 4
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            binding.pin.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.pin_light
                )
            )
            binding.pin.setColorFilter(null)
        } else {
            try {
                dravirelMap.mapType = 1
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            binding.pin.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.pin_dark))
            binding.pin.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.iconColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    fun notifyUiChangedAsync() {
        // runOnUiThread runs the task at once when called on the main thread and otherwise queues
        // it there, so background callers can use this.
        requireActivity().runOnUiThread(UiThreadTask(this, 1))
    }

    // The search field's listeners, the debounced search and the view model's events call these.
    fun onInputFocused() = notifyUiChanged()

    fun setIsSearch() {
        // Makes the next onCameraIdle keep the selected area once, for example after a searched
        // place moves the camera.
        isSearch = true
    }

    fun showToolbarProgressBar() = showMapLayout()

    fun hideToolbarProgressBar() = hideAnimationLayout()

    /**
     * Calls servicesModel() on every read; nothing is cached.
     */
    val locationHelper get() = servicesModel()

    // Asks the user to verify the pin before saving, if configured
    fun confirmButtonClick() {
        if (resources.getBoolean(R.bool.showAddressConfirmationPopup)) {
            val nokAlertDialog  = NokAlertDialog(requireActivity(), 1).apply {
                setTitle(requireActivity().getString(R.string.confirm_pin_accuracy))
                setMessage(requireActivity().getString(R.string.confirm_pin_accuracy_desc))
                setConfirmText(requireActivity().getString(R.string.confirm_pin_accuracy_button))
                setCancelVisible(true)
                setCancelText(requireActivity().getString(R.string.verify))
                // The cancel button shows the verify text and has no action set, so choosing it
                // only leaves the pin where it is for the user to adjust.
                setConfirmAction(CreateDravirelFragmentConfirmButtonClickPopupClosure(this@CreateDravirelFragment))
            }
            nokAlertDialog.show()
        } else {
            // Without the popup resource flag, confirming resolves the pin straight away.
            pinLocation()
        }
    }

    fun showMapView() {
        // Leaves search mode and restores the map controls and the next button.
        viewModelState.isSearchMode = false
        binding.mylocation.visibility = View.VISIBLE
        binding.switchmap.visibility = View.VISIBLE
        binding.resultsLayout.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
        binding.searchLocation.hint = getString(R.string.search_or_move_map)
        Utilities.hideKeyboard(requireActivity())
        binding.searchLocation.clearFocus()
        binding.nextButton.visibility = View.VISIBLE
        viewModelState.listItems.clear()
        // The adapter is set in onViewCreated, so this throws if it runs before that; the list is
        // cleared so stale results are not shown on the next search.
        viewModelState.adapter!!.notifyDataSetChanged()
        notifyUiChangedAsync()

    }

    fun onPlaceSelected(description: String?, placeId: String?) {
        // Does nothing until the map is ready, so a place cannot be fetched without a camera to
        // move.
        if (!::dravirelMap.isInitialized) return
        // Runs the clear button's own listener before the selected area is stored, so that
        // listener cannot wipe the new value.
        binding.clearSearch.callOnClick()
        viewModelState.selectedArea = description
        // A null placeId throws here; the place itself is loaded by the view model.
        addressViewModel.onIntent(CreateAddressIntent.FetchPlace(placeId!!))
    }

    /**
     * Builds a DomainAddress for the pinned point from a given Address, a geocoder lookup or the
     * bare coordinates, then hands it back or shows the details sheet.
     */
    fun resolveAddress(latLng: LatLng, result: String?, description: String?, addresses: Address?) {
        var address: DomainAddress? = null
        if(resources.getBoolean(R.bool.getAreaFromGoogleMaps)) {
            try {
                // A passed-in Address wins; otherwise the geocoder looks up at most one result for
                // the point, and it needs the geocoder set in onViewCreated.
                val geocodedAddress: Address? = addresses ?: viewModelState.geocoder!!.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1
                )?.firstOrNull()
                if(geocodedAddress != null) {
                    address = DomainAddress(geocodedAddress, (latLng.latitude), (latLng.longitude))
                    address.postalCode = geocodedAddress.postalCode
                    // Only formats other than SHORT, compared case-insensitively, take the street
                    // from the description.
                    if ("SHORT" != servicesModel().addressFormat.uppercase(Locale.getDefault()))
                        address.street = description
                }
            } catch (ignore: IOException) {}
        }
        if(address == null) address = DomainAddress(latLng.latitude, latLng.longitude)

        val isShort = servicesModel().addressFormat.uppercase(Locale.getDefault()) ==  "SHORT"
        // For SHORT, the locality comes from the first non-null of the searched area, the result
        // text and the geocoded locality.
        if(isShort) address?.locality = viewModelState.selectedArea ?: result ?: address?.locality

        if (!isShort) {
            // The bare locality is stored before the postal code is appended, so selectedArea and
            // editedAddress never carry the code.
            viewModelState.selectedArea = address?.locality
            viewModelState.editedAddress?.locality = address?.locality
            if(address?.postalCode != null)
                // Example: locality Downtown with postal code 12345 becomes the text Downtown
                // 12345.
                address.locality = address.locality + " "+address.postalCode
        }

        // In edit-order mode the fields go back to the caller as a fragment result keyed by the
        // CREATE_ADDRESS name, and this screen pops itself.
        if(viewModelState.editOrder) {
            val bundle = Bundle()
            bundle.putString("unit", address?.unit)
            bundle.putString("note", address?.notes)
            bundle.putString("area", address?.locality)
            bundle.putString("street", address?.street)
            bundle.putDouble("lat", latLng.latitude)
            bundle.putString("building", address?.building)
            bundle.putDouble("lon", latLng.longitude)
            bundle.putString("postalCode", address?.postalCode)
            setFragmentResult(FragmentTypes.CREATE_ADDRESS.name, bundle)
            navController.popBackStack()
        } else {
            // Re-enabled so the user can confirm again after the sheet closes.
            binding.nextButton.isEnabled = true
            address?.let {
                AddressDetailsSheet(it, CreateDravirelFragmentAddressDetailsPopupAddressDetailsPopupClosure(this))
                    .show(childFragmentManager, "AddressDetailsSheet")
            }
        }
    }

    fun pinLocation() {
        if (!::dravirelMap.isInitialized) return
        // The pin is fixed at the screen centre, so the camera target is the pinned coordinate.
        val lat = dravirelMap.getCameraPosition().target.latitude
        val lon = dravirelMap.getCameraPosition().target.longitude

        // Used only to carry the coordinates into the turf check below.
        val location = Location("")
        location.apply {
            latitude = lat
            longitude = lon

        }

        // The turf check runs before the coordinate check. When the pin lies outside every turf
        // polygon, the dialog is shown and nothing is resolved or saved. A missing service or turf
        // list throws here, and a turf without a polygon is skipped.
        if(viewModelState.shouldBeInsideTurf) {
            var shoudBeInside = viewModelState.service!!.turfs!!.any { turf -> turf.turfPoly?.let { LocationUtils.containsLocation(LatLng(location.latitude, location.longitude), it) } == true }
            if(!shoudBeInside) {
                val nokAlertDialog = NokAlertDialog(requireActivity(), 4).apply {
                    setTitleRes(R.string.invalid_location)
                    setMessageRes(R.string.no_stores_available)
                    setCancelAction {}
                }
                nokAlertDialog.show()
                return
            }
        }

        // Both coordinates must be non-zero. For example, lat 0.0 with lon 12.5 shows the
        // invalid-coordinates alert.
        if (lat != 0.0 && lon != 0.0) {

            if(viewModelState.isHLS) {
                viewModelState.service?.run {
                    if(deliversTo(lat, lon)){
                        val nokAlertDialog = NokAlertDialog(requireActivity())
                        nokAlertDialog .setTitle(getString(R.string.out_of_reach))
                        nokAlertDialog.setMessage(getString(R.string.message_we_donot_deliver_there))
                        nokAlertDialog .show()
                        return
                    }
                }
            }
            if(resources.getBoolean(R.bool.getAreaFromGoogleMaps)) {
                // SHORT format lets the view model resolve the point; other formats call the web
                // geocoding service directly.
                if(servicesModel().addressFormat.equals("SHORT", true)) {
                    addressViewModel.onIntent(CreateAddressIntent.LocationUpdate(LatLng(lat, lon)))
                } else {
                    val context = requireActivity()
                    val position = LatLng(lat, lon)
                    // Builds a reverse-geocoding request from the position and the API key string
                    // resource; %s formats the doubles with their default text form.
                    val url = String.format(
                        "https://maps.googleapis.com/maps/api/geocode/json?latlng=%s,%s&sensor=true&key=%s",
                        position.latitude, position.longitude, context.getString(R.string.GOOGLE_GEO_API_KEY)
                    )
                    Utilities.printLog("")
                    // The request runs on the queue, and its listener passes the point plus the
                    // parsed result and description into resolveAddress with no Address.
                    RequestQueueFactory.create(context).add(GeocodeRequest(url,
                        GeocodeResponseListener({ latLng: LatLng, result: String?, description: String? ->
                            resolveAddress(latLng, result, description, null)
                        }, position, 0)))
                }
            } else {
                // Without Google area lookup, the address holds only the coordinates.
                resolveAddress(LatLng(lat, lon), null, null, null)
            }

        } else {
            Utilities.showAlert(
                getString(R.string.invalid_coordinates),
                getString(R.string.please_fix_pin)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any view callback, since all later methods use this state.
        viewModelState = addressViewModel.state.value
        val arguments = arguments
        if (arguments != null) {
            // These three keep the state's existing values when there are no arguments at all.
            viewModelState.isHLS = arguments.getBoolean("isHLS")
            viewModelState.editOrder = arguments.getBoolean("editOrder")
            viewModelState.shouldBeInsideTurf = arguments.getBoolean("shouldBeInsideTurf", false)
        }
        // A missing bundle or key reads as false for these flags.
        viewModelState.setAsCurrent = arguments?.getBoolean("setAsCurrent", false) == true
        viewModelState.returnToMainView = arguments?.getBoolean("returnToMainView", false) == true
        viewModelState.isPickup = arguments?.getBoolean("isPickup", false) == true
        viewModelState.slug = arguments?.getString("activeService").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_dravirel, container, false)
        return binding.root
    }

    override fun getScreenName(): String = "Address Creation"

    override fun onResume() {
        super.onResume()
        binding.nextButton.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // This only handles request code 4423. It stores the shared dravirel values as the pickup
        // or delivery address, depending on the isPickup argument, then navigates away.
        if (requestCode == 4423) {
            val simpleDravirel = Utilities.dravirelValues
            if (viewModelState.isPickup) {
                servicesModel().setPickupDravirel(simpleDravirel)
            } else {
                servicesModel().setDeliveryDravirel(simpleDravirel)
            }
            navController.popBackStack()
        }
    }


    // Checking all the necessary permission for map
    fun checkLocationPermission() {
        // Stops only when both fine and coarse location are denied; either grant is enough to ask
        // the view model for the last known location.
        if(LocationUtils.isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION, requireActivity()) &&
            LocationUtils.isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION, requireActivity())) {
            return
        }
        addressViewModel.onIntent(CreateAddressIntent.LastLocation.INSTANCE)

    }

    /**
     * In search mode, back only leaves search and returns false; otherwise it pops the screen and
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        if (viewModelState.isSearchMode) {
            showMapView()
            return false
        }
        navController.popBackStack()
        return true

    }

    // Switches the screen into search mode
    fun notifyUiChanged() {
        // The opposite of showMapView: it hides the map controls and the next button and shows the
        // results list.
        viewModelState.isSearchMode = true
        binding.clearSearch.visibility = View.VISIBLE
        binding.searchLocation.hint = ""
        binding.resultsLayout.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
        binding.mylocation.visibility = View.GONE
        binding.switchmap.visibility = View.GONE
    }

    internal fun updateSearchResults(value: List<SearchResultItem>) {
        // Replaces the list contents in place because the adapter holds the same listItems list;
        // notifyDataSetChanged then redraws it.
        viewModelState.searchResults = value
        viewModelState.listItems.clear()
        viewModelState.listItems .addAll(viewModelState.searchResults!!)
        viewModelState.adapter!!.notifyDataSetChanged()
        notifyUiChangedAsync()
    }

    companion object {
        // The shared click listeners: the map type switch and the my-location button.
        @JvmStatic
        fun toggleMapType(fragment: CreateDravirelFragment) = fragment.toggleMapType()

        @JvmStatic
        fun handleClick(fragment: CreateDravirelFragment) = fragment.checkLocationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's bindings call this fragment's public methods; executePendingBindings
        // applies them at once.
        binding.callback = this
        binding.executePendingBindings()

        navController = Navigation.findNavController(view)

        // Looks up the provider by the slug argument; the result may be null, which the turf and
        // HLS checks handle differently.
        viewModelState.service = servicesModel().findProviderByName(viewModelState.slug)

        // The geocoder uses the app's default locale, not the device locale.
        viewModelState.geocoder = Geocoder(
            requireActivity(),
            ServicesModel.instance().defaultLocale
        )

        val mapFragment: com.google.android.gms.maps.SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.newMap) as SupportMapFragment
        // onMapReady is called later, once the map exists.
        mapFragment.getMapAsync(this)

        binding.mylocation.setOnClickListener(CalendarPreviousClickListener(this, 2))
        binding.switchmap.setOnClickListener(ViewClickListener(this, 2))

        binding.pin.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.iconColor),
            PorterDuff.Mode.SRC_ATOP
        )

        binding.searchLocation.setSingleLine()
        // Editing focus change listener
        binding.searchLocation.setOnClickListener(SearchFieldClickListener(this, 3))
        binding.searchLocation.onFocusChangeListener = CreateDravirelFocusListener(this)

        binding.searchLocation.addTextChangedListener(object : TextWatcher {
            //time between a keypress, and executing a search
            var timer = Timer()

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            //set wait time for 500 ms to refresh the query
            override fun afterTextChanged(editable: Editable) {
                timer.cancel()
                timer = Timer()
                timer.schedule(SearchTimerTask(this@CreateDravirelFragment), 500)
            }
        })


        //search button press from softkeyboard
        binding.searchLocation.setOnEditorActionListener(CreateDravirelEditorActionListener(this))

        binding.animationLayout.visibility = View.GONE
        binding.searchResultList.setOnTouchListener(CreateDravirelTouchListener(this))
        binding.searchResultList.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter is stored in the shared state so that showMapView and updateSearchResults
        // can refresh it.
        viewModelState.adapter = ListItemAdapter(requireActivity(), viewModelState.listItems, false, false)
        binding.searchResultList.adapter = viewModelState.adapter
        viewModelState.adapter!!.clickListener = object : ThrottledPositionClick<Any?>(viewModelState.adapter) {
            override fun onItemSelected(data: Any?, position: Int?) {
                val item = data as SearchResultItem?
                if (item != null && "GOOGLE" == item.type) {
                    onPlaceSelected(item.label,
                        (item.data as AutocompletePrediction).placeId
                    )
                }
            }
        }
        binding.clearSearch.setOnClickListener(ClearSearchClickListener(this, 2))
        binding.searchLocation.hint = getString(R.string.search_or_move_map)

        if (resources.getBoolean(R.bool.showCustomHeaderInCreateDravirelScreen)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 2))
            if (servicesModel(
                ).defaultLocale.language == "ar"
            ) {
                // Auto-mirroring flips the back arrow under a right-to-left layout for the ar
                // language.
                binding.toolbar.navigationIcon?.isAutoMirrored =
                    true
            }
        }

        if (resources.getBoolean(R.bool.showMapBelowSearchLayout)) {
            binding.resultsLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }

        // Always enabled, so system back always goes through onBackPressed while this view lives;
        // its return value is ignored here.
        val onBackPressedCallback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { onBackPressed() }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        Handler().postDelayed(DeferredAction.showNavBar,500)

        // Both flows are collected in the view lifecycle scope, so collection stops when the view
        // is destroyed.
        addressViewModel.eventsView.onEach(CreateDravirelFragmentObserveViewModelClosure(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        addressViewModel.locationView.onEach(CreateDravirelFragmentObserveViewModelClosure2(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onMapReady(dravirelMap: MapDelegate) {
        this.dravirelMap = dravirelMap
        // Search is turned on only once the map exists, since choosing a place moves its camera.
        binding.searchLocation.isEnabled = true

        // If fine location is not denied, the my-location layer is turned on; otherwise permission
        // is requested with code 0 and onPermissionResult continues.
        if(!LocationUtils.isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION, requireActivity())) dravirelMap.setMyLocationEnabled(true) else {
            permissionHelper().requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION, 0
            )
        }
        dravirelMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style))
        dravirelMap.getUiSettings().setMapToolbarEnabled(false)
        // The built-in location button is off because the screen has its own mylocation button;
        // tilt and rotate stay off so the centre pin stays simple to read.
        dravirelMap.getUiSettings().setMyLocationButtonEnabled(false)
        dravirelMap.getUiSettings().setZoomGesturesEnabled(true)
        dravirelMap.getUiSettings().setScrollGesturesEnabled(true)
        dravirelMap.getUiSettings().setTiltGesturesEnabled(false)
        dravirelMap.getUiSettings().setRotateGesturesEnabled(false)

        try {
            // Listens for camera idle so the next button can be updated each time the map stops
            // moving.
            dravirelMap.setOnCameraIdleListener(this)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

            if(viewModelState.isHLS && viewModelState.service?.turfs != null) {
                // Outer bounds polygon with every turf cut out as a hole
                val options = PolygonOptions()
                options.strokeWidth(0f)
                options.strokeColor(Color.TRANSPARENT)
                options.fillColor(0x66000000)
                options.geodesic(false)
                // The outer bounds form the shaded ring, and each non-empty turf polygon from the
                // active service is cut out as a hole so only the turfs stay clear.
                options.addAll(UtilitiesCreateOuterBoundsClosure().toList())
                val holes = ArrayList<List<LatLng>>()
                for (turf in addressViewModel.servicesModel.activeService?.turfs ?: emptyList()) {
                    val turfPoly = turf.turfPoly
                    if (turfPoly != null && turfPoly.isNotEmpty()) {
                        holes.add(turfPoly)
                    }
                }
                val polygon = dravirelMap.addPolygon(options)
                try {
                    polygon.holes = holes
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            // When editing an order with a pinned saved address, the camera opens on those
            // coordinates; otherwise it asks for the device's last location.
            if(viewModelState.editOrder && Utilities.dravirelValues?.isPinned == true) {
            dravirelMap.moveCamera(CameraUpdates.newLatLngZoom(
                LatLng(Utilities.dravirelValues!!.lat,
                    Utilities.dravirelValues!!.lon), Utilities.defaultZoom))
        } else {
            checkLocationPermission()
        }

        // Starts the screen in map mode, which also clears any leftover results.
        showMapView()
    }

    override fun onPermissionResult(isGranted: Boolean, requestCode: Int) {
        // Edit-order mode keeps the saved pin, so a late grant does not move the camera to the
        // device location.
        if (viewModelState.editOrder)
            return
        if (isGranted) {
            checkLocationPermission()
        }
    }

    override fun onCameraIdle() {
        // Camera callbacks can come after the fragment is detached; getString and the binding are
        // not used then.
        if(isFragmentDetached()) return

        val lat = dravirelMap.getCameraPosition().target.latitude
        val lon = dravirelMap.getCameraPosition().target.longitude

        // Any camera move not started by a search drops the searched area, so resolveAddress falls
        // back to geocoded data.
        if(!isSearch) viewModelState.selectedArea = null else isSearch = false

        if(viewModelState.isHLS) {
            viewModelState.service?.run {
                if(deliversTo(lat, lon)) {
                    binding.nextButton.text = getString(R.string.out_of_reach)
                    binding.nextButton.isEnabled = false
                    return
                }
            }
        }
        // Reached when no HLS rule returned early; restores the confirm text and enables the
        // button.
        binding.nextButton.text = getString(R.string.confirm_pin)
        binding.nextButton.isEnabled = true

    }
}
