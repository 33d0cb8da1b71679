/*
 * Drives a courier pick-up and drop-off screen: the user chooses two addresses, the map shows them
 * with the service area shaded, and the server prices the trip before checkout. onViewCreated
 * resolves the service from its slug and loads it. onMapReady and the address picker callback both
 * lead to refreshLocations, which redraws the map and calls requestDeliveryCharge; the answer
 * reaches showDeliveryCharge, which sets isValidPrice. validateAndConfirm then opens DetailsSheet,
 * which writes notes, a voice note and an image into the shared ServicesModel before checkout
 * starts. The chosen addresses live in ServicesModel and are copied into the selected fields here.
 */
package com.dravirel.module.presentation.pick_drop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory as CameraHelper
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PickDropActivityBinding
import com.dravirel.module.databinding.PickDropDetailsFragmentBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.TripType
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.UtilitiesCreateOuterBoundsClosure
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.BitmapDescriptorFactory as BitmapIcons
import json.RequestParams
import logging.AppLogger
import com.google.android.gms.maps.GoogleMap as MapDelegate
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import pick_drop.PickDropInitializer as PickDropSetupRunnable
import android.graphics.Color

@SuppressLint("PotentialBehaviorOverride")
class PickDropFragment :
    HiltPickDropFragment(FragmentTypes.PICK_DROP), MapReadyCallback {

    /**
     * Last price from the server; it is set only when an answer carries a price.
     */
    private var deliveryPrice = 0.0
    /**
     * Gate for validateAndConfirm: false from each new charge request until an answer with a
     * non-null price arrives, and it stays false after an error.
     */
    private var isValidPrice = false

    /**
     * Local copies of the model's pickup and delivery addresses; onResume compares them with the
     * model to decide whether to redraw.
     */
    internal var selectedPickupDravirel: AddressObject? = null
    internal var selectedDeliveryDravirel: AddressObject? = null
    /**
     * Trip product sent as productUid, whose sku also picks round or single trip; it must be set
     * before a request with both addresses, or the !! throws.
     */
    internal var selectedProduct: MenuItemObject? = null

    /**
     * Resolved from the slug in onViewCreated; any method that reads it before then throws, as the
     * property is lateinit.
     */
    internal lateinit var activeService: ServiceObject

    /**
     * Camera target built by refreshLocations; it is kept across calls, so a redraw that adds no
     * point reuses the previous bounds.
     */
    private var bounds: LatLngBounds? = null
    /**
     * Number of address markers put into bounds, from 0 to 2; it chooses how the camera moves.
     */
    private var boundsSize = 0

    internal val mapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment
    }

    /**
     * Set in onMapReady; refreshLocations and onResume check isInitialized before touching it.
     */
    private lateinit var dravirelMap: MapDelegate
    internal lateinit var binding: PickDropActivityBinding
    /**
     * Service slug, saved in onSaveInstanceState so a recreated fragment can find its service
     * again.
     */
    lateinit var slug: String

    /**
     * Posts both addresses and the trip product to getDynamicDeliveryCharge; it returns without a
     * request until both addresses are chosen.
     */
    fun requestDeliveryCharge() {
        val selectedPickupDravirelClone = this.selectedPickupDravirel ?: return
        val selectedDeliveryDravirelClone = this.selectedDeliveryDravirel ?: return

        val params = RequestParams()
        params.addString("serviceUid", this.activeService.serviceProviderUid)
        params.addString("productUid", this.selectedProduct!!.sku)
        params.addNumber("pickupLat", selectedPickupDravirelClone.lat)
        params.addNumber("pickupLon", selectedPickupDravirelClone.lon)
        params.addNumber("deliveryLat", selectedDeliveryDravirelClone.lat)
        params.addNumber("deliveryLon", selectedDeliveryDravirelClone.lon)

        // Round or single trip is read from the product sku; a sku matching neither key sends no
        // isRoundTrip flag and leaves the model's roundTrip unchanged.
        if (TripType.ROUND.key == this.selectedProduct!!.sku) {
            params.addBoolean("isRoundTrip", true)
            servicesModel().roundTrip = true
        } else if (TripType.SINGLE.key == this.selectedProduct!!.sku) {
            params.addBoolean("isRoundTrip", false)
            servicesModel().roundTrip = false
        }
        // Cleared before the post, so a confirm tap while the request loads, or after it fails, is
        // rejected.
        this.isValidPrice = false

        // The success answer goes through the companion's onDeliveryChargeLoaded to
        // showDeliveryCharge; errors go to ErrorResponseHandler.
        Rest.request()
            .uri("getDynamicDeliveryCharge")
            .params(params)
            .showLoader(getString(R.string.loader_text))
            .response(DeliveryChargeResponseBean::class.java) { result ->
                onDeliveryChargeLoaded(this, result as DeliveryChargeResponseBean) }
            .error(ErrorResponseHandler())
            .post()
    }

    /** Shows the trip's price and puts the trip product in the cart (the charge request's answer). */
    internal fun showDeliveryCharge(result: DeliveryChargeResponseBean) {
                // The answer arrives after the network call, when the view may already be gone; in
                // that case nothing is touched.
                if (!this.isViewDestroyed()) {
                    val response = result as DeliveryChargeResponseBean
                    val price = response.deliveryPrice
                    // A null price leaves isValidPrice false, the labels unchanged and the cart
                    // untouched.
                    if (price != null) {
                        val deliveryCharge = price.toDouble()

                        servicesModel().deliveryDistance = response.distance
                        servicesModel().deliveryDistanceLabel = response.distanceLabel
                        isValidPrice = true

                        binding.etaLabel.text = response.distanceLabel
                        binding.etaTime.text = response.durationLabel

                        // The surge text is shown only when the server sends a non-empty one.
                        if (response.surge.isNullOrEmpty()) {
                            binding.surgePrice.visibility = View.GONE
                        } else {
                            binding.surgePrice.text = response.surge
                            binding.surgePrice.visibility = View.VISIBLE
                        }

                        // The cart is emptied first, so it holds only this one trip product, with
                        // quantity 1.
                        servicesModel().clearCart(false)
                        servicesModel().addToCart(
                            requireActivity(),
                            selectedProduct!!,
                            1,
                            CollectionData("pick_drop", "Pick &amp; Drop", CollectionData.Type.SERVICE),
                            null
                        )
                        deliveryPrice = deliveryCharge
                        // Only services with dynamic pricing get the server price pushed into the
                        // model.
                        if (servicesModel().hasDynamicPricing(activeService)) {
                            servicesModel().setDeliveryPrice(deliveryPrice)
                        }

                        binding.confirmButton.visibility = View.VISIBLE
                        binding.deliveryChargePrice.text = Utilities.formatPrice(
                            context,
                            deliveryPrice,
                            activeService.currency,
                            activeService.hideDecimals
                        )
                    }
                }
    }

    /**
     * The checks run in order and only the first failure is shown: missing pickup, missing
     * delivery, same address, no valid price. When all of them pass, the details sheet opens and
     * its confirm starts checkout.
     */
    @SuppressLint("ResourceType")
    fun validateAndConfirm() {

        var isProceedToConfirm = true
        val pickupDravirel = servicesModel().pickupDravirel
        when {
            pickupDravirel == null -> {
                Utilities.showMessage(getString(R.string.please_select_pickup))
                isProceedToConfirm = false
            }

            servicesModel().deliveryDravirel == null -> {
                Utilities.showMessage(getString(R.string.please_select_delivery))
                isProceedToConfirm = false
            }

            // Two addresses with the same code are rejected unless that code is PIN_LOCATION; for
            // example, two HOME codes fail, while two map pins both coded PIN_LOCATION pass.
            servicesModel().pickupDravirel?.code == servicesModel().deliveryDravirel?.code
                    && servicesModel().deliveryDravirel?.code != "PIN_LOCATION" -> {
                Utilities.showMessage(getString(R.string.same_pickup_and_delivery))
                isProceedToConfirm = false
            }

            !isValidPrice -> {
                Utilities.showMessage(getString(R.string.invalid_delivery_price))
                isProceedToConfirm = false
            }
        }

        if (isProceedToConfirm) {
            // Requires the fragment to be attached to a MyAppCompatActivity; otherwise the !!
            // throws.
            val finalActivity = activeActivity()!!
            val sheet = DetailsSheet(
                finalActivity,
                activeService
            ) {
                // Runs only after DetailsSheet has passed its consent and notes checks.
                ViewRouter.getInstance()
                    .startCheckout(activeActivity(), activeService)
            }
            sheet.show(
                activeActivity()!!.supportFragmentManager,
                sheet.tag
            )
        }
    }

    /**
     * Walks categories, then subcategories, then items, and returns the first product whose sku
     * equals itemType; for example, TripType.ROUND.key finds the round-trip product. Any type
     * other than the two trip keys, or no match, gives null.
     */
    fun findMenuItemByType(itemType: String): MenuItemObject? {
        if (TripType.ROUND.key != itemType && TripType.SINGLE.key != itemType) {
            return null
        }
        activeService.categories?.forEach { categories ->
            categories.subcategories?.forEach { subcategories ->
                subcategories.items.forEach { item ->
                    item.productItem?.let { productItem ->
                        if (!productItem.sku.isNullOrEmpty() && !productItem.sku.isBlank() && itemType == productItem.sku) {
                            return productItem
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Reloads both addresses from the model and updates the labels and panels. When the map is
     * ready it also redraws the markers, the shaded area and the camera, then asks for a new
     * price.
     */
    fun refreshLocations() {
        selectedDeliveryDravirel = servicesModel().deliveryDravirel
        selectedPickupDravirel = servicesModel().pickupDravirel

        // Without a pickup, the details, trip type and confirm views are hidden; a pickup alone
        // shows only the details, and both addresses also show confirm and trip type.
        if (selectedPickupDravirel == null) {
            binding.deliveryDetails.visibility = View.GONE
            binding.tripTypeLayout.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.deliveryDetails.visibility = View.VISIBLE
        }

        if (selectedPickupDravirel != null && selectedDeliveryDravirel != null) {
            binding.confirmButton.visibility = View.VISIBLE
            binding.tripTypeLayout.visibility = View.VISIBLE
        }

        if (this.selectedPickupDravirel != null) {
            Utilities.setTextStyle(binding.pickupLocation, R.style.Large)
        }
        if (this.selectedDeliveryDravirel != null) {
            Utilities.setTextStyle(binding.deliveryLocation, R.style.Large)
        }

        binding.pickupLocation.text =
            (selectedPickupDravirel?.itemLabel ?: getString(R.string.select_pick_up_location))
        binding.deliveryLocation.text =
            (selectedDeliveryDravirel?.itemLabel ?: getString(R.string.select_drop_off_location))

        // Drawing is skipped until onMapReady has stored the map, or once the view is gone; the
        // labels above still update.
        if (!isViewDestroyed() && ::dravirelMap.isInitialized) {
            val nonNullDravirelMap = dravirelMap
            // Each call clears the map and redraws every marker and the polygon, so repeated calls
            // do not stack overlays.
            nonNullDravirelMap.clear()

            val pickupLocation = this.selectedPickupDravirel
            val deliveryLocation = this.selectedDeliveryDravirel

            val markerSize = Utilities.dpToPx(24)
            var pickupLatLng: LatLng? = null
            var deliveryLatLng: LatLng? = null

            // A latitude of exactly 0.0 counts as no coordinates, so no marker and no bounds point
            // is added for that address.
            pickupLocation?.takeIf { it.lat != 0.0 }?.let { pickupLocation2 ->
                pickupLatLng = LatLng(pickupLocation2.lat, pickupLocation2.lon)

                val markerOptions = MarkerOptions().position(pickupLatLng)
                val marker = nonNullDravirelMap.addMarker(markerOptions)
                val drawable = Utilities.createMarkerBitmap(context, R.color.primaryColor, markerSize.toInt())
                if (drawable != null && marker != null) {
                    marker.setIcon(BitmapIcons.fromBitmap(drawable))
                }
            }
            deliveryLocation?.takeIf { it.lat != 0.0 }?.let { deliveryLocation2 ->
                deliveryLatLng = LatLng(deliveryLocation2.lat, deliveryLocation2.lon)

                val markerOptions = MarkerOptions().position(deliveryLatLng)
                val marker = nonNullDravirelMap.addMarker(markerOptions)
                val drawable = Utilities.createMarkerBitmap(
                    context,
                    R.color.secondaryColor,
                    markerSize.toInt()
                )
                if (drawable != null && marker != null) {
                    marker.setIcon(BitmapIcons.fromBitmap(drawable))
                }
            }

            // Counts the markers that go into bounds: two give a fitted view, one gives a fixed
            // zoom.
            this.boundsSize = 0
            val latLngBoundsBuilder = LatLngBounds.Builder()
            deliveryLatLng?.let {
                if (it.latitude != 0.0) {
                    latLngBoundsBuilder.include(it)
                    this.boundsSize++
                }
            }
            pickupLatLng?.let {
                if (it.latitude != 0.0) {
                    latLngBoundsBuilder.include(it)
                    this.boundsSize++
                }
            }

            var hasBoundsPoint = boundsSize > 0
            // With no markers, the model's validLocation becomes the only point and boundsSize
            // stays 0, so the camera uses the default zoom.
            servicesModel().validLocation?.let {
                if (boundsSize == 0) {
                    latLngBoundsBuilder.include(it)
                    hasBoundsPoint = true
                }
            }

            // LatLngBounds.Builder.build throws when no point was included, hence this guard;
            // otherwise bounds keeps its earlier value.
            if (hasBoundsPoint) {
                bounds = latLngBoundsBuilder.build()
            }

            // Shades everything outside the service areas: one polygon over the outer bounds,
            // filled with translucent black, with each non-empty turf cut out as a hole.
            if (activeService.turfs != null) {
                val options = PolygonOptions()
                options.strokeWidth(0f)
                options.strokeColor(Color.TRANSPARENT)
                options.fillColor(0x66000000)
                options.geodesic(false)
                options.addAll(UtilitiesCreateOuterBoundsClosure().toList())

                // Turfs with a null or empty point list are left out of the holes.
                val multiPolygon = activeService.turfs!!.mapNotNull {
                    if (it.turfPoly != null && it.turfPoly!!.size > 0) it.turfPoly else null
                }.toList()

                val polygon = nonNullDravirelMap.addPolygon(options)
                // Setting the holes can raise RemoteException from the map service; it is rethrown
                // unchecked as RuntimeRemoteException.
                try {
                    polygon.holes = multiPolygon
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            if (pickupLatLng != null && deliveryLatLng != null) {
                activeActivity()
            }
        }

        // bounds is only assigned inside the map block above, so the map is initialized here. With
        // zero markers (a fallback or earlier bounds) the camera goes to the centre at default
        // zoom; two markers animate to fit both with 150dp padding; one uses the single-marker
        // zoom.
        if (bounds != null) {
            if (this.boundsSize == 0) {
                dravirelMap.moveCamera(CameraHelper.newLatLngZoom(bounds!!.center, Utilities.defaultZoom))
            }

            if (this.boundsSize > 1) {
                dravirelMap.animateCamera(CameraHelper.newLatLngBounds(bounds!!, Utilities.dpToPx(150)))
            } else if (this.boundsSize == 1) {
                dravirelMap.moveCamera(CameraHelper.newLatLngZoom(bounds!!.center, Utilities.singleMarkerZoom))
            }
        }
        // Called on every refresh; it returns early unless both addresses are set.
        requestDeliveryCharge()
    }

    /**
     * Toolbar settings applied at construction, before any view exists.
     */
    init {
        setToolbarVisible(false)
        setToolbarColor(-1)
    }

    /**
     * Stores the map and turns off the compass, buttons, toolbar, rotate and tilt, so only panning
     * and pinch-zoom remain. It then applies the raw style and draws the current addresses. A null
     * UiSettings stops after storing the map, with no styling or drawing.
     */
    override fun onMapReady(dravirelMap: MapDelegate) {
        this.dravirelMap = dravirelMap

        val uiSettings = dravirelMap.getUiSettings() ?: return
        uiSettings.setCompassEnabled(false)
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.setTiltGesturesEnabled(false)
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isZoomGesturesEnabled = true

        dravirelMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style)
        )
        refreshLocations()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On a successful result for request 1239, with order details present in the model, the
        // confirm tap is replayed so validation runs again.
        if (resultCode == Activity.RESULT_OK
            && requestCode == 1239
            && servicesModel().hasDetails()
        ) {
            binding.confirmButton.callOnClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.pick_drop_activity,
            container,
            false
        )
        return binding.root
    }

    /**
     * The voice note and image URLs live in the companion and outlive this instance, so they are
     * cleared when the view goes.
     */
    override fun onDestroyView() {
        voiceNoteUrl = null
        imageUrl = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // There is nothing to refresh before the map exists; the first draw happens in onMapReady.
        if (!::dravirelMap.isInitialized) {
            return
        }

        // An unused cart is cleared and the screen closes. Otherwise a redraw happens only when
        // the model's addresses differ, by equals, from the local copies, for example after
        // another screen changed them.
        if (!servicesModel().isCartUsed) {
            servicesModel().clearCart(false)
            goBack()
        } else if (selectedDeliveryDravirel != servicesModel().deliveryDravirel
            || selectedPickupDravirel != servicesModel().pickupDravirel
        ) {
            refreshLocations()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onViewCreated reads when the arguments lack it.
        outState.putString("activeService", slug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The slug comes from the arguments first, then from saved state; with neither, or with no
        // matching provider, setup stops and the screen stays empty.
        val slug = this.arguments?.getString("activeService") ?: savedInstanceState?.getString("activeService") ?: return
        this.slug = slug
        this.activeService = servicesModel().findProviderByName(slug) ?: return

        // The loader shows while the service loads; runOnUiThread moves the setup onto the UI
        // thread, whatever thread the load callback runs on.
        Utilities.loader()

        Api.getInstance().loadService(this.activeService) {
            requireActivity().runOnUiThread(PickDropSetupRunnable(this))
        }

        // Each new view starts as a single trip in the model.
        servicesModel().roundTrip = false
    }

    /**
     * Opens the address picker titled for pickup or drop-off; the chosen address goes to
     * PickDropFragmentShowAddressClosure, which updates the model and calls refreshLocations.
     */
    internal fun showAddress(isPickup: Boolean) {
        val title = if (isPickup) R.string.select_pick_up_location else R.string.select_drop_off_location
        viewRouter().showAddressPopup(
            requireActivity(),
            title,
            activeService.slug,
            isPickup,
            false,
            callback = PickDropFragmentShowAddressClosure(isPickup, this)
        )
    }

    override fun clearViewCache() {}

    override fun getFragmentLabel(): String {
        return "Courier"
    }

    /**
     * Dialog that collects order notes, a consent tick, an optional voice note and an optional
     * image, and runs onConfirm once its checks pass.
     */
    @SuppressLint("ViewConstructor")
    class DetailsSheet(
        private val activity: MyAppCompatActivity,
        private val activeService: ServiceObject,
        private val onConfirm: () -> Unit
    ) : OrderVoiceAndImageDialog() {

        private lateinit var bindingPickDropDetail: PickDropDetailsFragmentBinding
        /**
         * Shake animation for an empty notes field, loaded on first use.
         */
        private val shake by lazy {
            AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
        }

        val hostActivity: MyAppCompatActivity
            get() {
                return activity
            }

        /**
         * Lets a tap on the consent text flip the checkbox.
         */
        fun toggleConsent() {
            bindingPickDropDetail.checkbox.let {
                it.isChecked = !it.isChecked
            }
        }

        /**
         * Does nothing while detached. Consent is checked first, then non-empty notes; only when
         * both pass are the notes, voice note URL and image URL written to ServicesModel, the
         * sheet dismissed and onConfirm run.
         */
        fun onConfirmClicked() {
            if (context != null) {
                when {
                    !bindingPickDropDetail.checkbox.isChecked -> {
                        Utilities.showMessage(getString(R.string.must_accept_consent))
                    }

                    bindingPickDropDetail.notes.text.isEmpty() -> {
                        bindingPickDropDetail.notes.startAnimation(shake)
                        ViewRouter.getInstance()
                            .showSnack(activity, R.string.delivery_note_mandatory)
                    }

                    else -> {
                        ServicesModel
                            .instance()
                            .notes = bindingPickDropDetail.notes.text.toString()
                        ServicesModel.instance().orderVoiceNote = voiceNoteUrl
                        ServicesModel.instance().orderImage = imageUrl
                        dismiss()
                        onConfirm()
                    }
                }
            }
        }

        /**
         * Stores the picked image URL, which onViewCreated shows again when the sheet reopens.
         */
        override fun onImageUrlSet(imageURL: String) {
            imageUrl = imageURL
            bindingPickDropDetail.imageViewDetailsImage.setImageURI(Uri.parse(imageURL))
        }

        /**
         * Stores the voice note URL and switches the icon to play.
         */
        override fun onVoiceNoteUrlSet(voiceNoteURL: String) {
            voiceNoteUrl = voiceNoteURL
            updateVoiceNoteIcon()
        }

        fun updateVoiceNoteIcon() {
            val paddingDp = 10 // 10dp padding
            // Converts 10dp to pixels, rounded to nearest: density 2.75 gives 28.0, so 28, and
            // density 1.5 gives 15.5, so 15.
            val paddingPixels = (paddingDp * resources.displayMetrics.density + 0.5f).toInt()
            bindingPickDropDetail.imageViewVoiceNote.setPadding(
                paddingPixels,
                paddingPixels,
                paddingPixels,
                paddingPixels
            )
            bindingPickDropDetail.imageViewVoiceNote.setImageResource(R.drawable.ic_play)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            bindingPickDropDetail = DataBindingUtil.inflate(
                inflater,
                R.layout.pick_drop_details_fragment,
                container,
                false
            )

            // ADJUST_RESIZE lets the keyboard shrink the window so the notes field stays
            // reachable.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            return bindingPickDropDetail.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The hint comes from the service, and notes already in the model prefill the field,
            // so text survives reopening the sheet.
            bindingPickDropDetail.notes.hint = activeService.notesPromptText

            val model = ServicesModel.instance()
            val notes = model.notes

            notes?.let { bindingPickDropDetail.notes.setText(it) }

            setActivity(activity)

            // Restores the play icon and the image when URLs from an earlier visit are present.
            if (voiceNoteUrl.isNullOrEmpty().not()) {
                updateVoiceNoteIcon()
            }

            if (imageUrl.isNullOrEmpty().not()) {
                bindingPickDropDetail.imageViewDetailsImage.setImageURI(imageUrl)
            }
            bindingPickDropDetail.consentText.setOnClickListener { toggleConsent() }

            // The special note and its title show only for a non-blank note.
            if (!activeService.specialNote.isNullOrBlank()) {
                bindingPickDropDetail.specialNoteTitleTv.visibility = View.VISIBLE

                bindingPickDropDetail.specialNoteTv.let {
                    it.visibility = View.VISIBLE
                    it.text = activeService.specialNote
                }
            }

            bindingPickDropDetail.confirmButton.setOnClickListener { onConfirmClicked() }
            // Voice and image taps close this sheet, if showing, before opening their own dialog
            // with the current URL.
            bindingPickDropDetail.layoutVoiceNote.setOnClickListener {
                dialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                openVoiceNoteDialog(voiceNoteUrl)
            }
            bindingPickDropDetail.layoutImage.setOnClickListener {
                dialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                openPictureDialog(imageUrl)
            }
        }

        override fun clearViewCache() {}

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }

    /**
     * Only logs the error; isValidPrice stays false, so confirm stays blocked until a later
     * request succeeds.
     */
    class ErrorResponseHandler : Rest.GenericResponse {
        override fun onError(resource: ErrorResource?) {
            AppLogger.log("$resource")
        }
    }

    /** The activity the sheets and checkout open on. */
    fun activeActivity(): MyAppCompatActivity? = activity as? MyAppCompatActivity

    /**
     * Same result as activeActivity.
     */
    fun getMainActivity(): MyAppCompatActivity? = activeActivity()

    companion object {
        // Shared by every instance of the fragment, so the URLs persist until onDestroyView clears
        // them.
        internal var voiceNoteUrl: String? = null
        internal var imageUrl: String? = null

        // Response hook that forwards the charge answer to the given fragment's
        // showDeliveryCharge.
        @JvmStatic
        fun onDeliveryChargeLoaded(fragment: PickDropFragment, response: DeliveryChargeResponseBean) = fragment.showDeliveryCharge(response)

        @JvmStatic
        fun getVoiceNoteUrl(): String? = voiceNoteUrl
    }
}
