/*
 * Runs the checkout screen on top of the shared `model`. It asks `Api` to price the basket, turns
 * the result into a breakdown list, and collects tip, payment option, time slot, address, promo
 * code and notes. `checkoutButtonTapped` then checks them in turn before a purchase order is
 * posted to "placeOrderNew". The lifecycle order matters: `onCreateView` inflates `binding`,
 * `onViewCreated` restores `orderUid` and `activeService` and wires the views, and `onResume`
 * rebuilds the payment options and recalculates. The `orderHasDelivery` flag is shared by nearly
 * every step and decides which rows, checks and order fields apply. Companion helpers take the
 * fragment as a parameter so listeners and closure classes can reach its private state.
 */
package com.dravirel.module.presentation.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.ActionClickListener
import app.checkout.CheckoutCancelListener
import app.checkout.CheckoutClearPromoListener
import app.checkout.CheckoutItemsAdapter
import app.checkout.ProductLabelComparator
import app.checkout.PromoCodeListener
import app.checkout.ReservationFullRunnable
import app.checkout.TipOptionAdapter
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.api.Rest
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.CheckoutFragmentBinding
import com.dravirel.module.domain.model.Address
import com.dravirel.module.domain.model.response.MarketAppConfig
import com.dravirel.module.pojos.BusinessInfo
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.PurchaseOrderResponseBean
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.pojos.services.AlertDisplayType
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.pojos.services.PurchaseOrderParam
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.TipOption
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.NonScrollingManager
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import app.dialog.BillingInfoDialog
import app.dialog.ListPopupDialog
import app.dialog.NokAlertDialog
import app.dialog.PaymentSheetFragment
import app.dialog.PromoCodePopup
import app.dialog.ReferralDialog
import app.homeblock.DebouncedClickListener
import logging.AppLogger
import com.google.android.gms.maps.GoogleMap as MapDelegate
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerIcons
import order.params.OrderDocumentsParam
import preferences.AppPreferences
import app.order.state.RecentOrdersEvent
import androidx.fragment.app.setFragmentResultListener
import preferences.AppPreferences.getString as userPreference
import java.util.Calendar
import java.util.Date

/**
 * Implements the map-ready callback so `setupMap` can pass the fragment itself to `getMapAsync`.
 */
class CheckoutFragment : HiltCheckoutFragment(FragmentTypes.CHECKOUT), MapReadyCallback {

    init {
        hasBottomBar = false
        tabIndex = -1
    }

    /**
     * Restored in `onViewCreated` from the arguments or the saved state, and written back by
     * `onSaveInstanceState`. It goes into analytics events and the purchase order as the order's
     * id.
     */
    internal lateinit var orderUid: String

    /**
     * Looked up from the "activeService" key by `onViewCreated`; nearly every method reads it, so
     * none of them may run before that assignment.
     */
    internal lateinit var activeService: ServiceObject
    internal lateinit var binding: CheckoutFragmentBinding

    /**
     * Created in `onPromoButtonClick`. `applyPromo` dismisses it once the validation call answers.
     */
    internal var promoCodeLayout: PromoCodePopup? = null

    /**
     * Written in `handlePaymentSelectionListener` before the confirmation popup runs.
     */
    private var selectedPaymentOption: PaymentOption? = null

    /**
     * Recomputed by `checkoutButtonTapped` as the first selected entry of `tipOptions`, or null
     * when none is selected. `placeOrder` sends its value, or 0.0 when it is null.
     */
    internal var tp: TipOption? = null

    private lateinit var mapFragment: SupportMapFragment

    /**
     * Assigned only in `onMapReady`. `updateAddressBar` checks `isInitialized` before using it;
     * `expandMap`, `collapseMap` and `updateDeliveryMarker` use it directly.
     */
    lateinit var dravirelMap: MapDelegate

    /**
     * Holds the raw "selectedDate" value from the last time-picker result, which may be the ASAP
     * key.
     */
    internal var selectedDate: String? = null

    /**
     * Filled from the service's comma-separated tip string and handed to `TipOptionAdapter` by
     * cast. The adapter and this list are one object, so changes made here only need
     * `notifyDataSetChanged`.
     */
    internal val tipOptions: MutableList<TipOption> = ArrayList()
    private var paymentOptionsList: MutableList<PaymentOption> = ArrayList()

    /**
     * Stays false until the first `calculateBasket` callback sets it true. `placeOrder` refuses to
     * post while it is false and starts a calculation instead.
     */
    internal var isBasketCalculated: Boolean? = false
    /**
     * Created on first use because it needs an attached activity; `onViewCreated` and `resetTips`
     * are the first callers.
     */
    private val tipOptionAdaptor by lazy {
        TipOptionAdapter(
            requireActivity(),
            tipOptions as ArrayList<TipOption>,
            CheckoutFragmentTipOptionAdaptorClosure2x1(this)
        )
    }
    /**
     * Replaced by a new adapter on every `refreshBasketList`, over the same `list`.
     */
    private lateinit var basketAdapter: CheckoutItemsAdapter
    private var isExpanded: Boolean = false


    private var bounds: LatLngBounds? = null

    private var boundsSize = 0

    /**
     * 200 dp converted to pixels in `setupMap`; `collapseMap` restores the map to this height.
     */
    private var initialMapHeight: Int = 0

    /**
     * Copied from each basket calculation. When false, `checkoutButtonTapped` shows an
     * invalid-price message instead of ordering.
     */
    internal var isPricingValid = true

    /**
     * Rows for the basket recycler: the products first, then the price summary rows that
     * `refreshBasketList` appends.
     */
    private var list: MutableList<IProductItem> = ArrayList()

    /**
     * Text for the pricing-details dialog. The information button is visible only while this is
     * non-blank.
     */
    internal var pricingDescription: String? = null

    private var isMapReady = false

    /**
     * True means delivery, false means store pickup. It starts true and is settled by
     * `setupDeliveryOptions` or the pickup switch. Basket pricing, promo validation, tips,
     * breakdown rows, address checks and order fields all depend on it.
     */
    private var orderHasDelivery = true


    /**
     * Disables every gesture and control so the collapsed map acts as a fixed preview. `expandMap`
     * turns scrolling and zoom back on, and `collapseMap` turns them off again. If `uiSettings` is
     * null, the map is kept but no marker is drawn.
     */
    override fun onMapReady(googleMap: MapDelegate) {
        if (isStale) return
        isMapReady = true
        dravirelMap = googleMap
        if (dravirelMap.uiSettings == null) return
        dravirelMap.uiSettings.setZoomControlsEnabled(false)
        dravirelMap.uiSettings.setCompassEnabled(false)
        dravirelMap.uiSettings.setZoomGesturesEnabled(false)
        dravirelMap.uiSettings.setMapToolbarEnabled(false)
        dravirelMap.uiSettings.setMyLocationButtonEnabled(false)
        dravirelMap.uiSettings.setIndoorLevelPickerEnabled(false)
        dravirelMap.uiSettings.setScrollGesturesEnabled(false)
        dravirelMap.uiSettings.setRotateGesturesEnabled(false)
        dravirelMap.uiSettings.setTiltGesturesEnabled(false)

        // Centers the map on the chosen delivery address now that the map object exists.
        updateDeliveryMarker()
    }


    /** The app state the checkout reads and changes (cart, prices, payment, addresses). */
    val viewModel: ServicesModel get() = model
    /**
     * Second name for the same shared model as `viewModel`.
     */
    val checkoutViewModel: ServicesModel get() = model

    /**
     * Runs `onConfirmed` directly, or first shows the configured checkout alert and runs it on
     * confirm.
     */
    fun confirmPlaceOrder(message: String, onConfirmed: () -> Unit) = placeOrderPopCheck(message, onConfirmed)

    /**
     * Runs the same checks as the confirm button, without its debounce.
     */
    fun onButtonClicked() = checkoutButtonTapped()

    /** After the unavailable items' notice closes, the basket is rebuilt without them. */
    fun handleClick() = initializeBasket()

    /**
     * Sets header, tips, notes, billing and terms visibility from resource flags and the service.
     * Tips need tip options on the service and a chosen payment option that is not cash. With no
     * payment option chosen, tips stay hidden.
     */
    fun updateUi() {
        // The title is hidden only when the resource flag is set and the app has a single store.
        // Multi-store apps show the service label; a single store with the flag off keeps the
        // title visible without setting its text.
        val hideHeader = resources.getBoolean(R.bool.hideCheckoutToolbar)
        if (hideHeader && model.getSingleStore()) {
            binding.titleLayout.visibility = View.GONE
        } else {
            binding.titleLayout.visibility = View.VISIBLE
            if ( !model.getSingleStore()){
                binding.titleLayout.text = activeService.label
            }

        }

        val tipAvailable =
            !activeService.getTipOptions().isNullOrEmpty() && model.getPaymentOption() != null && !model.getPaymentOption()!!.isCash()

        binding.tipsLayout.visibility =
            if (tipAvailable) View.VISIBLE else View.GONE

        // Only hides the list. `onViewCreated` and `showDeliveryLayout` make it visible again
        // whenever predefined notes exist.
        if (!resources.getBoolean(R.bool.showDeliveryOptions)) {
            binding.predefinedNotesList.visibility = View.GONE
        }
        if (activeService.hasNotes()) {
            binding.checkoutNotesLayout.visibility = View.VISIBLE
            binding.checkoutNotes.setText(model.getNotes())
        } else {
            binding.checkoutNotesLayout.visibility = View.GONE
        }
        binding.billingInfoLayout.visibility =
            if (model.getBillingRequired()) View.VISIBLE else View.GONE
        binding.billingInfoCompany.text = model.getBillingName()
        binding.billingInfoVat.text = model.getBillingVat()

        // The terms label is shown only for non-empty HTML; `LinkMovementMethod` makes links in
        // the converted text clickable.
        val termsAndCondition = model.getTermsAndConditionsHTMLString()
        if (!termsAndCondition.isNullOrEmpty()) {
            binding.termsAndConditionsLayout.visibility = View.VISIBLE
            binding.termsAndConditionsLabel.isClickable = true
            binding.termsAndConditionsLabel.text =
                Utilities.toHtmlText(model.getTermsAndConditionsHTMLString())
            binding.termsAndConditionsLabel.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Asks `Api` to price the basket for `activeService` and the current delivery mode. The
     * callback copies every figure into the model, then rebuilds the breakdown. `onResume`,
     * `resetTips`, the payment and layout switches, promo handling and the order-error path all
     * call it, so it must stay cheap to repeat.
     */
    fun initializeBasket() {
        if (isStale) return

        Api.getInstance().calculateBasket(this, activeService, orderHasDelivery) {
            model.setSubtotalPrice(it.subtotalPrice)
            model.setDeliveryVatAmount(it.deliveryVatAmount)
            model.setDeliveryVatPercent(it.deliveryVatPercent)
            model.setSurcharge(it.surcharge)
            model.setDiscount(it.discount)

            // A zero or negative discount that still has a description means the promo did not
            // apply. The promo is dropped, the description is shown as an invalid-promo alert, and
            // the button switches back to "add".
            if (0.0 >= it.discount && !it.discountDescription.isNullOrBlank()) {
                model.setPromo(null)
                Utilities.showAlert(context?.getString(R.string.invalid_promo), it.discountDescription)
                updatePromoButton()
            }

            model.setDiscountDescription(it.discountDescription)
            model.setTotalPrice(it.totalPrice)
            model.setAmountDue(it.amountDue)
            model.setWalletApplicationType(it.walletApplicationType)
            model.setDeductionFromWalletInServiceCurrency(it.deductionFromWalletInServiceCurrency)

            model.setItemCount(it.itemCount)

            model.setItemsVatAmount(it.itemsVatAmount)
            model.setItemsVatPercent(it.itemsVatPercent)
            model.setTotalVatAmount(it.totalVatAmount)
            model.setDeliveryDistance(it.deliveryDistance)
            model.setDeliveryDistanceLabel(it.deliveryDistanceLabel)
            model.setDeliveryPrice(it.deliveryPrice)

            // Kept for the confirm button, which blocks the order while pricing is invalid.
            this.isPricingValid = it.isPricingValid
            val pricingDescription = it.pricingDescription
            binding.priceInformation.visibility =
                if (pricingDescription.isNullOrBlank()) View.GONE else View.VISIBLE
            this.pricingDescription = pricingDescription
            // Setting the flag before the refresh lets `placeOrder` proceed. The refresh is
            // skipped for a stale fragment because it touches views and resources.
            isBasketCalculated = true
            if (!isStale) refreshBasketList()
        }
    }

    /**
     * Returns before any setup when "activeService" or "orderUid" is missing from both the
     * arguments and the saved state, or when the model has no service with that name. Steps run in
     * order: header and address first, then delivery time, tips, basket list, promo, notes,
     * wallet, map, and finally `setupDeliveryOptions`. The last step settles `orderHasDelivery`,
     * which is true for every step before it.
     */
    @Synchronized
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isStale) return

        // Clearing the selection lets `onResume` restore it from the saved "paymentOption"
        // preference, because that restore only runs while no option is selected.
        model.setPaymentOption(null)
        val activeServiceName = arguments?.getString("activeService")
            ?: savedInstanceState?.getString("activeService") ?: return
        orderUid = arguments?.getString("orderUid")
            ?: savedInstanceState?.getString("orderUid") ?: return
        activeService = model.findProviderByName(activeServiceName) ?: return
        activeService.context1 = requireActivity()
        Segment.checkoutStarted(orderUid, activeService)

        updateUi()
        updateAddressBar()
        initClickListener()
        updateDeliveryTimeText()
        // For scheduled services the time row text is picked in order. With no date and the
        // service neither requiring a time nor closed, it shows the ETA. A chosen date shows the
        // default ETA for the ASAP key, else the chosen display text. Otherwise it shows the
        // default ETA when the flag allows, else the placeholder gets the light style.
        if (activeService.getHasTimeSchedule()) {
            if (Utilities.isNoDateSelected(model.getDeliveryDate()) && !activeService.isTimeRequired() && !activeService.isClosed1()) {
                binding.deliveryTimeText.text = activeService.getEtaText(requireActivity())
            } else if (Utilities.hasDateSelected(model.getDeliveryDate())) {
                binding.deliveryTimeText.text =
                    if (model.getDeliveryDate()?.equals(
                            getString(R.string.key_asap),
                            ignoreCase = true
                        ) == true
                    ) activeService.getDefaultEtaText() else model.getDeliveryDateDisplay()
            } else {
                if (resources.getBoolean(R.bool.showDefaultEtaText) && activeService.getDefaultEtaText()!!.isNotEmpty()) {
                    binding.deliveryTimeText.text = activeService.getDefaultEtaText()
                } else {
                    Utilities.setTextStyle(binding.deliveryTimeText, R.style.LightLarge)
                }
            }
        }
        binding.tipOptionsList.layoutManager =
            LinearLayoutManager(mainActivity(), LinearLayoutManager.HORIZONTAL, false)
        // Parses the service's tip string. For example, "5,10,15," splits into four tokens;
        // `dropLastWhile` removes the trailing empty one, leaving three options. An option whose
        // value equals the model's current tip starts selected, so a tip chosen earlier survives
        // reopening.
        if (!activeService.getTipOptions().isNullOrEmpty()) {
            tipOptions.clear()
            val options = activeService.getTipOptions()!!.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (it in options) {
                val tipOption = TipOption()
                try {
                    tipOption.tipLabel =
                        Utilities.currencyFormat(context, activeService.getCurrency(), false)
                            .format(it.toDouble())
                    tipOption.tipValue = it.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (model.getTip() == tipOption.tipValue) {
                        tipOption.isSelected = true
                    }
                    tipOptions.add(tipOption)
                }
            }
            binding.tipOptionsList.adapter = tipOptionAdaptor
            tipOptionAdaptor.notifyDataSetChanged()
        }
        // Without a time schedule, the row is either a read-only ETA line or hidden, per resource
        // flag. With a schedule it is shown, and a debounced tap opens the time picker.
        if (!activeService.getHasTimeSchedule()) {
            if (resources.getBoolean(R.bool.showScheduleLayoutNotClickAble)) {
                binding.deliveryScheduleLayout.visibility = View.VISIBLE
                binding.deliveryTimeText.text = activeService.getEtaText(requireActivity())
            } else {
                binding.deliveryScheduleLayout.visibility = View.GONE
            }
        } else {
            binding.deliveryScheduleLayout.visibility = View.VISIBLE
            binding.deliveryTimeText.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    showTimeSelectionDialog()
                }
            })
        }

        // The adapter wraps the same `list` that `refreshBasketList` clears and refills.
        basketAdapter = CheckoutItemsAdapter(requireActivity(), list as ArrayList<IProductItem>)
        binding.recyclerViewBasket.layoutManager = NonScrollingManager(context)
        binding.recyclerViewBasket.adapter = basketAdapter

        // A promo already in the model is checked again. A non-permanent code goes back through
        // `applyPromo` validation; a permanent one only triggers a fresh basket calculation.
        model.getPromo()?.let {
            if (!it.isPermanent) {
                applyPromo(it.promoCode)
            } else {
                initializeBasket()
            }
        }

        // Predefined notes use a multi-select list; every tap is checked against the configured
        // limit by `enforceNotesLimit`.
        if (!model.getPredefinedNotes().isNullOrEmpty()) {
            binding.predefinedNotesList.visibility = View.VISIBLE
            binding.predefinedNotesList.adapter = ArrayAdapter(
                requireActivity(), R.layout.list_item_checkbox, model.getPredefinedNotes()
            )
            binding.predefinedNotesList.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE

            binding.predefinedNotesList.setOnItemClickListener { _, _, position, _ ->
                enforceNotesLimit(this, position)
            }
        } else {
            binding.predefinedNotesList.visibility = View.GONE
        }

        // The cast requires the host to be a `FragmentActivity`.
        PaymentService.init(activity as FragmentActivity)
        setupWalletPayment()
        // When the custom-header flag is set, the plain title gives way to the toolbar.
        if (resources.getBoolean(R.bool.showCustomHeaderInCheckoutScreen)) {
            binding.titleLayout.visibility = View.GONE
            setupToolbar()
        }

        if (resources.getBoolean(R.bool.showMapOnCheckout)) {
            setupMap()
        } else {
            binding.mapParent.visibility = View.GONE
        }
        // Runs last because it picks delivery or pickup and may overwrite the layout, tip and
        // address state set above.
        setupDeliveryOptions()
    }

    /**
     * Finds the `SupportMapFragment` among the child fragments and requests the map; `onMapReady`
     * receives it later. If the map fragment's view does not exist yet, only the header gets the
     * 200 dp height. A tap on the header expands the map, and the close button collapses it.
     */
    private fun setupMap() {
        binding.mapParent.visibility = View.VISIBLE

        initialMapHeight = Utilities.dpToPx(200)
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.dravirelMap) as SupportMapFragment

        this.mapFragment = mapFragment
        mapFragment.getMapAsync(this)


        if (this.mapFragment.view != null) {
            this.mapFragment.requireView().layoutParams.height = initialMapHeight
        }

        binding.headerView.layoutParams.height = initialMapHeight

        binding.headerView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                expandMap()
            }
        })

        binding.closeButton.setOnClickListener { collapseMap(this) }

    }

    /**
     * The toolbar back arrow routes to the activity's back handling. In an Arabic locale the icon
     * is auto-mirrored so it points the right way in a right-to-left layout.
     */
    private fun setupToolbar() {
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        if (model.getDefaultLocale().language == "ar") {
            binding.toolbar.navigationIcon?.isAutoMirrored = true
        }
    }

    /**
     * Does nothing for a null code, a stale fragment, or before `onViewCreated` has set
     * `activeService`, since the service uid is part of the request. On a reply it dismisses the
     * popup, records the coupon, marks the promo as redeemed, shows a snack, and passes the
     * response to the view router with a closure.
     */
    fun applyPromo(promoCode: String?) {
        if (promoCode != null && !isStale && ::activeService.isInitialized) {
            Api.getInstance()
                .validatePromoCode(
                    mainActivity(),
                    false,
                    promoCode,
                    activeService.getServiceProviderUid(),
                    orderHasDelivery
                ) { response ->
                    promoCodeLayout?.dismissDialog()
                    if (isStale) return@validatePromoCode
                    // A reply without a uid borrows the promo code, so the analytics call below
                    // gets a non-null id.
                    if (response.uid == null) {
                        response.uid = response.promoCode
                    }
                    Segment.couponEntered(
                        orderUid,
                        response.uid!!,
                        response.promoCode!!
                    )
                    model.setHasPromoCodeRedeemed(true)
                    ViewRouter.getInstance()
                        .showSnack(mainActivity(), R.string.promo_code_redeemed, 0, null)
                    viewRouter().applyPromo(
                        mainActivity(),
                        response,
                        CheckoutFragmentApplyPromoClosure2x1(this@CheckoutFragment)
                    )
                }
        }
    }

    /**
     * `nonce` and `isOnlinePayment` pass through unchanged to the runnable that places the order.
     * A null count reply ends the flow with no order and no message. Both runnables go through
     * `runOnUiThread`, and nothing runs when the fragment has no activity.
     */
    fun checkDailyOrdersLimit(nonce: String?, isOnlinePayment: Boolean) {
        // Without `ordersLimitDate`, set when a time is picked in `showTimeSelectionDialog`, there
        // is no day to check, so the order is placed.
        val limitDate = model.getOrdersLimitDate()
        if (limitDate == null) {
            activity?.runOnUiThread(PlaceOrderRunnable(isOnlinePayment, this@CheckoutFragment, nonce))
            return
        }
        val params = Market.OrderCountParams(activeService.id, limitDate)
        Api.getInstance().getOrdersDailyCountLimit(params) {
            if (it == null) return@getOrdersDailyCountLimit
            // The server date is read as epoch milliseconds and placed in a calendar using the
            // model's default locale, which gives the weekday used for the limit.
            val date = Date(it.date)
            val calendar = Calendar.getInstance(model.getDefaultLocale()).also { calendar ->
                calendar.time = date
            }
            // The order goes through on a weekday without a limit (-1), or while the day's count
            // is below that weekday's limit. Otherwise the reservation-full flow runs for the same
            // calendar day.
            val dailyLimit = getDailyOrderLimit(calendar)
            if (dailyLimit < 0 || it.ordersCount < dailyLimit) {
                activity?.runOnUiThread(PlaceOrderRunnable(isOnlinePayment, this@CheckoutFragment, nonce))
            } else {
                activity?.runOnUiThread(ReservationFullRunnable(this@CheckoutFragment, calendar, it))
            }
        }
    }

    /**
     * For example, a Wednesday has `DAY_OF_WEEK` 4, which becomes 3. The first schedule entry for
     * day 3 supplies its limit; with a limit of 20, a count of 19 allows the order and 20 does
     * not. A missing schedule, no matching day, or a null limit all return -1.
     */
    private fun getDailyOrderLimit(calendar: Calendar): Int {
        // Calendar's Sunday (1) maps to 7, the other days shift down by one
        var dayOfWeek = 7
        if (calendar[Calendar.DAY_OF_WEEK] != 1) {
            dayOfWeek = calendar[Calendar.DAY_OF_WEEK] - 1
        }
        val schedule = activeService.getSchedule()
        if (schedule != null) {
            for (bean in schedule) {
                if (bean.dayOfWeek == dayOfWeek) {
                    return bean.getDailyOrderLimit() ?: -1
                }
            }
        }
        return -1
    }

    /**
     * The resource flag picks a bottom sheet or a list popup. Both show `paymentOptionsList` as
     * last built by `onResume`, and the selection flows to the closure classes, which are expected
     * to call `handlePaymentSelectionListener`.
     */
    fun displayPaymentOptions() {
        if (resources.getBoolean(R.bool.enablePaymentSheet)) {
            val paymentSheetFragment = PaymentSheetFragment(requireActivity(), paymentOptionsList)
            paymentSheetFragment.show(requireActivity().supportFragmentManager, "Payment Sheet")
            paymentSheetFragment.setOnItemSelectedListener(
                CheckoutFragmentDisplayPaymentOptionsClosure(paymentSheetFragment, this)
            )
        } else {
            val dialogListPopup = ListPopupDialog<PaymentOption>(requireActivity()).also {
                it.setCancelableAndVisible(true)
                it.setItems(paymentOptionsList)
                it.setTitle(getString(R.string.select_payment_method))
                it.setOnItemClick(CheckoutFragmentDisplayPaymentOptionsClosure2(it, this))
            }
            dialogListPopup.showPopup()
        }
    }

    /**
     * A checkout counts as online only when no option in the list is cash, whatever the current
     * selection. For example, a list holding cash and a card hides tips even when the card is
     * selected. Selections are cleared and the model tip set to 0.0, and the recalculation then
     * drops the tip from the total.
     */
    fun resetTips() {
        val isOnlineCheckout = paymentOptionsList.none { it.isCash() }

        binding.tipsLayout.visibility =
            if (isOnlineCheckout && orderHasDelivery && tipOptions.size > 0) View.VISIBLE else View.GONE
        tipOptions.forEach { it.isSelected = false }
        if (tipOptions.size > 0) tipOptionAdaptor.notifyDataSetChanged()
        model.setTip(0.0)
        initializeBasket()
    }

    /**
     * Saves the notes box to the "deliveryInstructions" preference on every edit. A successful
     * order clears it again in `onPurchaseOrderResponse`.
     */
    fun initClickListener() {
        binding.checkoutNotes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                AppPreferences.savePreference(
                    "deliveryInstructions",
                    binding.checkoutNotes.text.toString()
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.priceInformation.setOnClickListener { pricingButton(this) }
        binding.billingInfoLayout.setOnClickListener { showBilling(this) }
        binding.paymentBar.setOnClickListener { displayPaymentOptions() }
        // Debounced so a quick double tap cannot start two checkouts.
        binding.confirmButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                checkoutButtonTapped()
            }
        })

        binding.promoCodeButton.setOnClickListener { onPromoButtonClick(this) }
    }

    /**
     * With a promo the button offers removal, but it is hidden while the discount is negative.
     * Without a promo it always offers to add one.
     */
    fun updatePromoButton() {
        if (model.getPromo() != null) {
            binding.promoCodeButton.text = getString(R.string.remove_promo_code)
            binding.promoCodeButton.visibility = View.VISIBLE
            if (0.0 > model.getDiscount()) {
                binding.promoCodeButton.visibility = View.GONE
            }
        } else {
            binding.promoCodeButton.text = getString(R.string.add_promode_code)
            binding.promoCodeButton.visibility = View.VISIBLE
        }
    }

    /**
     * A result code of 666 shows its "message" extra, unless that is blank, and processing
     * continues. The model's current activity is reset for every result before the request codes
     * are checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 666) {
            val message = data?.getStringExtra("message")
            if (message.isNullOrBlank()) return
            Utilities.showMessage(message)
        }
        ServicesModel.instance().setCurrentActivity(activity as MyAppCompatActivity)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request 22345 must return a non-blank "nonce" extra. It then goes through the
                // daily-limit check when enabled, or straight to `placeOrder`, which needs the
                // model's payment option to be non-null.
                22345 -> {
                    val nonce = data?.getStringExtra("nonce")
                    if (nonce.isNullOrBlank()) return
                    Utilities.hideKeyboard()
                    if (model.getCheckOrdersLimit()) {
                        checkDailyOrdersLimit(nonce, true)
                    } else {
                        placeOrder(model.getPaymentOption()!!, tp, nonce)
                    }
                }
                // Request 1239 re-runs the confirm button's listener once the model has the user's
                // details.
                1239 -> {
                    if (model.hasDetails()) binding.confirmButton.callOnClick()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CheckoutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Rebuilds `paymentOptionsList` on every resume. Saved cards come first when credit cards are
     * enabled and the service offers "CREDIT". Offline options follow, then an "ADDNEW" entry.
     * While nothing is selected, the first option whose name matches the saved preference becomes
     * the selection. Stale online selections are then dropped before the UI is refreshed and the
     * basket recalculated.
     */
    override fun onResume() {
        super.onResume()

        // Early exit if fragment is stale
        if (isStale) return

        val sp =
            ServicesModel.instance().appContext.getSharedPreferences(
                "dravirel_preferences", Context.MODE_PRIVATE
            )

        val savedPayment = sp.getString("paymentOption", "") ?: ""
        paymentOptionsList.clear()
        // A null list is replaced by an empty one so the `!!` loop below has something to iterate.
        if (activeService.getPaymentOptions() == null) activeService.setPaymentOptions(ArrayList())
        if (model.getCreditCardsEnabled()) {
            // Each saved card becomes a "CREDIT" option. It carries the card uid, the user's email
            // preference, the gateway and the card token for the order request.
            activeService.getPaymentOptions()?.firstOrNull { "CREDIT" == it.getPaymentMethod() }?.let { paymentOption ->
                model.getCreditCards()?.forEach { creditCard ->
                    PaymentOption(
                        "CREDIT",
                        creditCard.getCardNumber(),
                        CreditCardParam(
                            creditCard.uid,
                            userPreference(
                                UserKeys.EMAIL.key
                            ), creditCard.paymentGateway,
                            creditCard.getCardToken()
                        )
                    ).also { paymentOption1 ->
                        paymentOption1.setContext(mainActivity())
                        paymentOptionsList.add(paymentOption1)
                        if (model.getPaymentOption() == null && paymentOption1.getName() == savedPayment) {
                            model.setPaymentOption(paymentOption1)
                        }
                    }
                }
            }
        }
        // Options flagged online are not listed directly; online payment appears only through the
        // card entries and "ADDNEW".
        for (paymentOption in activeService.getPaymentOptions()!!) {
            if (!paymentOption.isOnline) {
                paymentOption.setContext(mainActivity())
                paymentOptionsList.add(paymentOption)
                if (model.getPaymentOption() == null && paymentOption.getName() == savedPayment) {
                    model.setPaymentOption(paymentOption)
                }
            }
        }
        val newCreditPayment =
            activeService.getPaymentOptions()?.firstOrNull { "CREDIT" == it.getPaymentMethod() }
        // The "ADDNEW" entry reuses the credit option's label and is added only if no equal entry
        // is listed. Without it, an online selection is cleared, because no online entry can be
        // chosen.
        if (model.getCreditCardsEnabled() && newCreditPayment != null) {
            PaymentOption("ADDNEW", newCreditPayment.itemLabel, null).apply {
                setContext(mainActivity())
                if (!paymentOptionsList.contains(this)) {
                    paymentOptionsList.add(this)
                }
            }
        } else if (model.getPaymentOption() != null && model.getPaymentOption()!!.isOnline) {
            model.setPaymentOption(null)
        }

        // An online selection whose uid is missing from the rebuilt list, such as a removed card,
        // is cleared together with its saved preference.
        if (model.getPaymentOption() != null && model.getPaymentOption()?.isOnline == true && paymentOptionsList.firstOrNull { it.getUid() == model.getPaymentOption()?.getUid() } == null) {
            model.setPaymentOption(null)
            AppPreferences.savePreference("paymentOption", null)
        }

        // A single offline option is selected automatically when the flag allows, even over an
        // earlier selection.
        if (paymentOptionsList.size == 1 && resources.getBoolean(R.bool.showDefaultPaymentOnCheckOut) && !paymentOptionsList[0].isOnline){
            model.setPaymentOption(paymentOptionsList[0])
        }


        updatePaymentSection()
        updatePromoButton()
        binding.totalPrice.text = model.getAmountDueLabel(requireActivity())
        binding.totalItems.text = model.getItemCount(requireActivity())
        initializeBasket()
    }

    /**
     * Writes the same keys `onViewCreated` falls back to. The service is saved by slug, which that
     * method passes to `findProviderByName`.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("orderUid", orderUid)
        outState.putString(
            "activeService", activeService.slug
        )
    }

    /**
     * Copies the visible notes into the model when leaving the screen. `placeOrder` reads the
     * model's notes when the box is blank.
     */
    override fun onStop() {
        if (activeService.hasNotes()) {
            if (binding.checkoutNotes.visibility == View.VISIBLE) {
                model.setNotes(binding.checkoutNotes.text.toString())
            }
        }
        super.onStop()
    }

    /**
     * Only fills the text while no delivery date is chosen. Delivery mode at a non-pickup service
     * shows the default ETA, pickup mode at a pickup service shows the pickup ETA, and every other
     * pairing falls back to the delivery ETA. Each case uses its "when" string if the ETA is
     * empty. The ETA texts come from `model.getActiveService()`, not from `activeService`.
     */
    fun updateDeliveryTimeText() {
        if (model.getDeliveryDate()
                .isNullOrEmpty()
        ) {
            binding.deliveryTimeText.text =
                if (orderHasDelivery && !activeService.isPickup()) {
                    if (model.getActiveService()?.getDefaultEtaText().isNullOrEmpty()) getString(R.string.`when`)
                    else model.getActiveService()?.getDefaultEtaText().toString()
                } else if (!orderHasDelivery && activeService.isPickup()) {
                    if (model.getActiveService()?.getDefaultPickupEtaText().isNullOrEmpty()) getString(R.string.when_pickup)
                    else model.getActiveService()?.getDefaultPickupEtaText().toString()
                } else {
                    if (model.getActiveService()?.getDefaultEtaText().isNullOrEmpty()) getString(R.string.`when`)
                    else model.getActiveService()?.getDefaultEtaText().toString()
                }
        }
    }

    /**
     * Pay-with-wallet starts true when the wallet option is not displayed, and false when it is,
     * so the user must opt in. The row shows only when the option is displayed and the wallet
     * balance is above zero.
     */
    fun setupWalletPayment() {
        model.setPayWithWallet(!model.getDisplayPayWithWalletOption())
        binding.addWalletPaymentTv.also {
            it.visibility =
                if (model.getDisplayPayWithWalletOption() && 0.0 < model.amountInWallet) View.VISIBLE else View.GONE
            it.setOnClickListener { _ ->
                // Toggles paying with the wallet, gives the row its words and recalculates.
                ActionClickListener(this, it, 0).onClick(it)
                // Mirrors the model flag after the toggle, so the row's selected state always
                // matches what will be charged.
                it.isSelected = model.getPayWithWallet()
            }
        }
        model.getCart()
    }

    /**
     * Refuses to post before any basket calculation has finished: it resets the stored previous
     * calculation parameters, starts a new calculation and asks the user to retry. Otherwise it
     * shows the progress overlay and builds the order from the model's latest pricing, addresses
     * and notes. It posts to "placeOrderNew"; success goes to `onPurchaseOrderResponse`.
     */
    fun placeOrder(paymentOption: PaymentOption, tipOption: TipOption?, nonce: String?) {
        if (false == isBasketCalculated) {
            model.setPreviousCalculateBasketParam(null)
            initializeBasket()
            Utilities.showMessage(getString(R.string.please_retry_again))
            return
        }
        Utilities.hideKeyboard()
        binding.progressLayout.root.visibility = View.VISIBLE
        val purchaseParam = PurchaseOrderParam().also {
            it.setNonce(nonce)
            it.setStoreId(activeService.id)
            it.setCreditCardParam(paymentOption.getCreditCardParam())
            it.setPaymentOptionUid(paymentOption.uid)
            it.setServiceUid(activeService.getServiceProviderUid())
            it.setServiceName(activeService.getLabel())
            it.setOrderUid(orderUid)
            it.setTotal(model.getTotalPrice())
            it.setDiscountAmount(model.getDiscount())
            it.setCashCollection(model.getAmountDue())
            it.setDeductionFromWallet(model.getDeductionFromWalletInServiceCurrency())
            it.setTips(
                tipOption?.tipValue ?: 0.0
            )
            it.setDeliveryVat(model.getDeliveryVatAmount())
            it.setDeliveryCharge(
                model.getDeliveryPrice()
            )
            it.setMinimumChargeFee(
                model.getSurcharge()
            )
            it.setSubTotal(model.getSubtotalPrice())
            it.setItemsVatAmount(model.getItemsVatAmount())
            it.setTotalVatAmount(model.getTotalVatAmount())
            // Sends predefined notes only in delivery mode. Checked list positions index into the
            // model's notes; for example, positions 0 and 2 of three give two strings. Nothing is
            // set when none is checked.
            val predefinedNotes = model.getPredefinedNotes()
            if (!predefinedNotes.isNullOrEmpty() && orderHasDelivery) {
                val selectedPredefinedNotes = ArrayList<String>()
                val itemCount: Int = binding.predefinedNotesList.count
                val checkedItems = binding.predefinedNotesList.checkedItemPositions
                for (i in 0 until itemCount) {
                    if (checkedItems[i]) {
                        selectedPredefinedNotes.add(model.getPredefinedNotes()[i] as String)
                    }
                }
                if (selectedPredefinedNotes.isNotEmpty()) {
                    it.setPredefinedNotes(selectedPredefinedNotes)
                }
            }
            it.setCurrencySymbol(activeService.getCurrencySymbol())
            // Promo details are sent only when a positive discount actually applies.
            if (0.0 < model.getDiscount() && model.getPromo() != null) {
                it.setPromoCode(model.getPromo()?.promoCode)
                it.setDiscountType(model.getPromo()?.discountType)
                it.setDiscountValue(model.getPromo()?.discountValue)
            }
            it.setHasPricing(activeService.getHasPricing())
            it.setDeliveryDistanceKm(model.getDeliveryDistance())
            // A pinned pickup point also sends its label and phone, with all whitespace removed;
            // for example, "12 34 56" becomes "123456".
            if (model.getPickupDravirel() != null && activeService.getHasPickup()) {
                if (model.getPickupDravirel()!!.code == "PIN_LOCATION") {
                    it.setPickupTempName(model.getPickupDravirel()!!.itemLabel)
                    it.setPickupTempNumber(model.getPickupDravirel()!!.getPhoneNumber()?.replace("\\s".toRegex(), ""))
                }
                it.setPickupDravirel(model.getPickupDravirel()!!.code)
                it.setPickupLat(model.getPickupDravirel()!!.lat)
                it.setPickupLon(model.getPickupDravirel()!!.lon)
            }
            if (model.getDeliveryDravirel() != null && activeService.getHasDelivery()) {
                if (model.getDeliveryDravirel()!!.code == "PIN_LOCATION") {
                    it.setDeliveryTempName(model.getDeliveryDravirel()!!.itemLabel)
                }
                it.setDeliveryDravirel(model.getDeliveryDravirel()!!.code)
                it.setDeliveryLat(model.getDeliveryDravirel()!!.lat)
                it.setDeliveryLon(model.getDeliveryDravirel()!!.lon)
            }
            // A non-blank notes box replaces the model's notes; a blank box keeps any notes the
            // model already holds.
            if (!binding.checkoutNotes.text.toString().isBlank()) {
                model.setNotes(binding.checkoutNotes.text.toString())
            }
            if (model.getNotes() != null && !model.getNotes()!!.isBlank()) {
                it.setNotes(model.getNotes())
            }

            it.setHasDelivery(orderHasDelivery)
            it.setPickup(!orderHasDelivery)
            it.setItems(model.getCartAsPurchaseOrderItemObjects())
            // Dots are removed from the stored date before sending; for example, "Mon. 5" becomes
            // "Mon 5".
            it.setDeliveryDate(model.getDeliveryDate()?.replace(".", ""))
            it.setPromiseTime(model.getPromiseTime())

            val orderVoiceNote = model.getOrderVoiceNote()
            val orderImage = model.getOrderImage()
            // Documents are attached only when a voice note or an image exists.
            if (!orderVoiceNote.isNullOrBlank() || !orderImage.isNullOrBlank()) {
                it.setOrderDocumentsParam(
                    OrderDocumentsParam(
                        model.getOrderVoiceNote(),
                        model.getOrderImage()
                    )
                )
            }
            // These run while the params are built, so the cart is stored and the device vibrates
            // before the request is sent.
            model.saveCartToStorage(context)
            model.vibrateLoud()
        }
        Rest.request(this)
            .uri("placeOrderNew")
            .timeOut(-1)
            .params(purchaseParam)
            .response(
                PurchaseOrderResponseBean::class.java
            ) { response -> onPurchaseOrderResponse(this, response) }
            .error(object : Rest.GenericResponse {
                override fun onError(rError: ErrorResource?) {
                    // The promo is cleared on any error, even for a stale fragment. The basket is
                    // then recalculated so the screen shows prices without it.
                    model.clearPromoCode()
                    if (isStale) return
                    binding.progressLayout.root.visibility = View.GONE
                    initializeBasket()
                    val title = rError?.title ?: getString(R.string.something_went_wrong)
                    val description = rError?.description ?: getString(R.string.pls_try_again)
                    Segment.orderFailed(
                        description ?: "IS_NULL",
                        purchaseParam,
                        activeService
                    )
                    Utilities.showAlert(title, description)
                }
            }).post()

    }

    /**
     * With a checkout alert configured in the model, a dialog shows its title, message and link,
     * and only its confirm button runs `onConfirmed`. Without an alert, `onConfirmed` runs at
     * once.
     */
    fun placeOrderPopCheck(buttonTitle: String, onConfirmed: () -> Unit) {
        model.getAlerts(AlertDisplayType.CHECKOUT.key)?.let {
            ReferralDialog(requireActivity(), 2).also { dialog ->
                dialog.setTitle(it.title)
                dialog.setMessage(it.description)
                dialog.setReferralLink(it.message, it.url)
                dialog.setConfirmText(buttonTitle)
                dialog.setCancelText(requireActivity().getString(R.string.cancel))
                dialog.setConfirmAction(CheckoutFragmentPlaceOrderPopCheckClosure1x1(onConfirmed))
            }.show2()
        } ?: onConfirmed()
    }

    /**
     * Depends only on whether any tip options exist; callers handle payment type and delivery
     * mode.
     */
    fun showTipsLayout() {
        binding.tipsLayout.visibility = if (tipOptions.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * In delivery mode, tips are shown first. A chosen option shows its name and icon. Cash goes
     * through `resetTips`, anything else recalculates directly. With no option, tips are reset and
     * a grey prompt is shown. Every branch ends in a basket recalculation.
     */
    fun updatePaymentSection() {
        if (orderHasDelivery) {
            showTipsLayout()
        }
        if (model.getPaymentOption() != null) {
            binding.paymentText.setTextColor(resources.getColor(R.color.primaryTextColor))
            binding.paymentText.text = model.getPaymentOption()?.getName1()
            binding.paymentImage.setImageResource(model.getPaymentOption()?.itemIcon!!)
            if (model.getPaymentOption()?.isCash()!!) {
                resetTips()
            } else {
                initializeBasket()
            }
        } else {
            resetTips()
            binding.paymentText.setTextColor(resources.getColor(R.color.color_light_grey))
            binding.paymentText.text = getString(R.string.select_payment)
        }
    }

    /**
     * Rebuilds the product rows, sorted when the flag is set, and then adds summary rows in a
     * fixed order. Money uses `_formatter2`; only the VAT percent uses `_formatter`. For example,
     * subtotal 20, delivery 3, total 23 and amount due 23 give three summary rows: subtotal,
     * delivery fee, total. The amount-due row is left out because it equals the total.
     */
    private fun refreshBasketList() {
        val _services = ServicesModel.instance()
        val _formatter = Utilities.currencyFormat(context, activeService.getCurrency(), true)
        val _formatter2 = Utilities.currencyFormatter(mainActivity(), activeService.getCurrency())
        list.clear()
        list.addAll(_services.getBasketItemsWithCategories())
        if (resources.getBoolean(R.bool.sortOrderCartProduct)) {
            list.sortWith(ProductLabelComparator<IProductItem>())
        }
        if (_services.getSubtotalPrice() > 0) list.add(
            BasketItem(
                getString(R.string.sub_total),
                _formatter2.format(_services.getSubtotalPrice()), 53
            )
        )
        // The discount row appears after the subtotal, after the delivery rows or after the total,
        // depending on which part the model reports the discount applies to.
        if (_services.hasDiscountOnSubtotal() && _services.getDiscount() > 0) list.add(
            BasketItem(
                _services.getDiscountDescription()!!,
                "-" + _formatter2.format(_services.getDiscount()),
                54
            )
        )

        // A wallet deduction applied to the subtotal is listed right after the subtotal; one
        // applied to the total is listed after the total.
        if (ServicesModel.WalletApplicationType.SUBTOTAL == _services.getWalletApplicationType() && _services.getDeductionFromWalletInServiceCurrency() > 0)
            list.add(
                BasketItem(
                    getString(R.string.wallet),
                    "-" + _formatter2.format(_services.getDeductionFromWalletInServiceCurrency()),
                    54
                )
            )

        // Fee, surcharge, delivery VAT, delivery discount and tip rows exist only in delivery
        // mode.
        if (orderHasDelivery) {
            if (_services.getDeliveryPrice() > 0) list.add(
                BasketItem(
                    activeService.getDeliveryFeeLabel1() + " " + (_services.getDeliveryDistanceLabel()
                        ?: ""),
                    _formatter2.format(_services.getDeliveryPrice()),
                    51
                )
            )
            // The surcharge label puts the minimum-charge amount before the phrase in Japanese and
            // after it, separated by a space, in every other language.
            if (_services.getSurcharge() > 0) {
                list.add(
                    BasketItem(
                        if (_services.getDefaultLocale().language == "ja") _formatter2.format(
                            activeService.getMinimumCharge()
                        ) + getString(R.string.surcharge_for_orders) else getString(R.string.surcharge_for_orders) + " " + _formatter2.format(
                            activeService.getMinimumCharge()
                        ),
                        _formatter2.format(_services.getSurcharge()),
                        54
                    )
                )
            }
            if (_services.getShowDeliveryVat() && _services.getDeliveryVatAmount() > 0)
                list.add(
                    BasketItem(
                        getString(R.string.delivery_vat),
                        _formatter2.format(_services.getDeliveryVatAmount()),
                        51
                    )
                )
            if (_services.hasDiscountOnDelivery() && _services.getDiscount() > 0) list.add(
                BasketItem(
                    _services.getDiscountDescription()!!,
                    "-" + _formatter2.format(_services.getDiscount()),
                    54
                )
            )

            if (_services.getTip() > 0)
                list.add(
                    BasketItem(
                        getString(R.string.tips_for_driver),
                        _formatter2.format(_services.getTip()),
                        51
                    )
                )
        }
        if (_services.getShowItemsVat() && _services.getItemsVatAmount() > 0)
            list.add(
                BasketItem(
                    getString(R.string.total_vat).format(_formatter.format(_services.getItemsVatPercent()), "%"),
                    _formatter2.format(_services.getItemsVatAmount()),
                    51
                )
            )
        // The total row is always added, even when it is zero.
        list.add(
            BasketItem(
                getString(R.string.total),
                _formatter2.format(_services.getTotalPrice()),
                53
            )
        )
        if (_services.hasDiscountOnTotal() && _services.getDiscount() > 0) list.add(
            BasketItem(
                _services.getDiscountDescription()!!,
                "-" + _formatter2.format(_services.getDiscount()),
                54
            )
        )

        if (ServicesModel.WalletApplicationType.TOTAL == _services.getWalletApplicationType() && _services.getDeductionFromWalletInServiceCurrency() > 0)
            list.add(
                BasketItem(
                    getString(R.string.wallet),
                    "-" + _formatter2.format(_services.getDeductionFromWalletInServiceCurrency()),
                    54
                )
            )


        // The amount-due row is added only when the server's amount due differs from the total.
        if (_services.getAmountDue() != _services.getTotalPrice()) {
            list.add(
                BasketItem(
                    getString(R.string.amount_due),
                    _formatter2.format(_services.getAmountDue()),
                    53
                )
            )
        }
        basketAdapter = CheckoutItemsAdapter(requireActivity(), list as ArrayList<IProductItem>).also {
            binding.recyclerViewBasket.adapter = it
        }

        updatePromoButton()
        binding.totalPrice.text = _services.getAmountDueLabel(requireActivity())

    }

    /**
     * Runs a chain of checks in which the first failure returns: business info, time selection,
     * user details and login, phone verification, closed store, pickup and delivery addresses,
     * courier address pair, pricing, mandatory notes and payment option. Passing all of them sends
     * the cart for customization validation, whose closure continues the order. Reordering the
     * checks changes which prompt the user sees first.
     */
    private fun checkoutButtonTapped() {
        // When business information is enabled and neither a business id nor a name is set, it
        // opens the business flow with "isSignUp" false.
        if (model.getEnableBusinessInformation() && BusinessInfo.businessId
                .isNullOrEmpty() && BusinessInfo.businessName.isNullOrEmpty()
        ) {
            return navController.navigate(
                R.id.business_graph, bundleOf(
                    "isSignUp" to false
                )
            )
        }

        // A scheduled service with no date chosen opens the picker first when a time is required,
        // the store is closed, book-now is offered or the calendar flag is on.
        if (activeService.getHasTimeSchedule() && Utilities.isNoDateSelected(
                model.getDeliveryDate()
            ) && (activeService.isTimeRequired() || activeService.isClosed1() || (activeService.hasBookNow() || resources.getBoolean(R.bool.showCalendarView)))
        ) {
            return showTimeSelectionDialog()
        }

        if (model.hasDetails()) {
            tp = null
            for (t in tipOptions) if (t.isSelected) {
                tp = t
                break
            }

            // A missing address for the current mode is filled from the current address by
            // `updateAddressBar`.
            if ((model.getPickupDravirel() == null && !orderHasDelivery) || (model.getDeliveryDravirel() == null && orderHasDelivery)) {
                updateAddressBar()
            }

            val isLoggedIn = model.isUserValid()
            if (!isLoggedIn) {
                viewRouter().displayUserInfo(mainActivity())
                return
            }

            val config: MarketAppConfig? = model.getConfig()

            // Verification is demanded only when the model reports the phone as explicitly
            // unverified and the config explicitly forces it; a null on either side skips the
            // check.
            val isMustPhoneVerify: Boolean? =
                config?.authentication?.forcePhoneValidation?.value

            if (model.isPhoneNumberVerified() == false && isMustPhoneVerify == true) {
                viewRouter().verifyPhone(requireActivity())
                return
            }
            if (!activeService.getHasTimeSchedule() && activeService.isClosed1()) {
                Utilities.showAlert(
                    getString(
                        R.string.store_is_currently
                    ), activeService.getEtaText(requireActivity())
                )
                return
            }

            if (activeService.getHasTimeSchedule() && Utilities.isNoDateSelected(model.getDeliveryDate())) {
                if (activeService.isTimeRequired()) {
                    Utilities.showMessage(getString(R.string.please_select_desired_time))
                    return
                }
                if (activeService.isClosed1()) {
                    Utilities.showMessage(getString(R.string.please_select_desired_time))
                    return
                }
            }
            // Applies to services that offer pickup but neither delivery nor pickup mode. A
            // missing pickup address, or one outside `deliversTo`, is cleared and the user is
            // asked to choose again.
            if (activeService.hasPickup && !(activeService.hasDelivery || activeService.isPickup()) && (model.getPickupDravirel() == null || !activeService.deliversTo(
                    model.getPickupDravirel()!!.lat, model.getPickupDravirel()!!.lon
                ))
            ) {
                Utilities.showMessage(getString(R.string.please_select_pickup))
                model.setPickupDravirel(null)
                return
            }

            // The delivery address check applies only in delivery mode. A pickup-mode order passes
            // even without a delivery address.
            if (activeService.hasDelivery && (model.getDeliveryDravirel() == null || !activeService.deliversTo(
                    model.getDeliveryDravirel()!!.lat, model.getDeliveryDravirel()!!.lon
                ))
            ) {
                if (orderHasDelivery) {
                    Utilities.showMessage(getString(R.string.please_select_delivery))
                    model.setDeliveryDravirel(null)
                    return
                }
            }
            // For couriers offering both ends, identical pickup and delivery codes are rejected
            // unless both are pinned locations, which share the "PIN_LOCATION" code.
            if (activeService.hasDelivery && activeService.hasPickup && activeService.isCourier()) {
                if (model.getPickupDravirel()?.code == model.getDeliveryDravirel()?.code && model.getDeliveryDravirel()?.code != "PIN_LOCATION"
                ) {
                    Utilities.showMessage(getString(R.string.same_pickup_and_delivery))
                    return
                }
            }
            if (!isPricingValid) {
                Utilities.showMessage(getString(R.string.invalid_delivery_price))
            } else if (activeService.isNotesMandatory() && activeService.hasNotes() && binding.checkoutNotes.text.toString()
                    .isBlank()
            ) {
                if (orderHasDelivery) {
                    ViewRouter.getInstance().showSnack(
                        mainActivity(),
                        R.string.delivery_note_mandatory,
                        0,
                        null
                    )
                } else {
                    ViewRouter.getInstance().showSnack(
                        mainActivity(),
                        R.string.pickup_note_mandatory,
                        0,
                        null
                    )
                }
            } else if (model.getPaymentOption() == null) {
                displayPaymentOptions()
            } else {
                Api.getInstance().validateProductCustomization(
                    context,
                    model.getCartAsPurchaseOrderItemObjects(),
                    CheckoutFragmentCheckoutButtonTappedClosure(this)
                )
            }
        } else {
            EventManager.getInstance().login(false)
        }
    }

    /**
     * Opens the time picker for this service and listens for its result under the time-selection
     * key. Registering again for the same key replaces the earlier listener. The ASAP key stores
     * ASAP and shows the ETA but keeps the old orders-limit date. Any other choice also stores its
     * "ordersLimitDate" for `checkDailyOrdersLimit`.
     */
    @Synchronized
    fun showTimeSelectionDialog() {

        navController.navigate(
            R.id.timePickerFragment, bundleOf(
                "activeService" to activeService.slug
            )
        )

        setFragmentResultListener(FragmentTypes.TIME_SELECTION.name) { _: String, bundle: Bundle ->

            selectedDate = bundle.getString("selectedDate")

            val selectedDateForDisplay = bundle.getString("selectedDateForDisplay")
            if (selectedDate == resources.getString(R.string.key_asap)) {
                model.setDeliveryDate(resources.getString(R.string.key_asap))

                model.setDeliveryDateDisplay(selectedDateForDisplay)
                binding.deliveryTimeText.text = activeService.getEtaText(requireActivity())
            } else {
                model.setOrdersLimitDate(bundle.getString("ordersLimitDate"))
                model.setDeliveryDate(selectedDate)
                model.setDeliveryDateDisplay(selectedDateForDisplay)
                binding.deliveryTimeText.text = selectedDateForDisplay
            }
            // The normal text style replaces the light placeholder style once a time is chosen.
            Utilities.setTextStyle(
                binding.deliveryTimeText, R.style.Large
            )

        }
    }


    /**
     * Moves the map view out of the header into the full-screen map layout at index 0. It hides
     * the scroll content, toolbar, bottom bar and confirm button, and enables scrolling and zoom.
     * `collapseMap` undoes each of these steps.
     */
    private fun expandMap() {
        if (mainActivity() == null) return
        isExpanded = true
        dravirelMap.uiSettings.setScrollGesturesEnabled(true)
        dravirelMap.uiSettings.setZoomGesturesEnabled(true)
        dravirelMap.uiSettings.setZoomControlsEnabled(true)
        mapFragment.view?.layoutParams?.height = Utilities.mapExpandedHeight
        binding.mapParent.removeView(binding.mapView)
        binding.mapLayout.addView(binding.mapView, 0)
        binding.deliveryLocationTitle.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.mapParent.visibility = View.VISIBLE
        binding.mapLayout.visibility = View.VISIBLE
        binding.headerView.visibility = View.GONE
        binding.toolbar.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
    }

    /**
     * In delivery mode at a non-courier delivery service, the delivery address is reset to the
     * current address on every call. The pickup address is filled only when unset at a service
     * that has pickup but neither pickup mode nor delivery. For example, pickup "Store A" and
     * delivery "Home" give "Store A - Home". When the address-string flag is set and the current
     * address has a type, the type's word replaces this text.
     */
    @Synchronized
    fun updateAddressBar() {
        var bannerAddress = ""
        if (orderHasDelivery && activeService.getHasDelivery() && !activeService.isCourier()) {
            model.setDeliveryDravirel(model.getCurrentAddress())
        }
        if (model.getPickupDravirel() == null && activeService.getHasPickup() && !activeService.isPickup() && !activeService.getHasDelivery() && !activeService.isCourier()) {
            model.setPickupDravirel(model.getCurrentAddress())
        }
        if (model.getPickupDravirel() != null && activeService.getHasPickup()) {
            bannerAddress += model.getPickupDravirel()!!.itemLabel
        }
        if (model.getDeliveryDravirel() != null && activeService.getHasDelivery()) {
            if (bannerAddress.isNotEmpty()) {
                bannerAddress += " - "
            }
            bannerAddress += model.getDeliveryDravirel()!!.itemLabel
        }
        if (resources.getBoolean(R.bool.showAddressString)) {
            if (model.getCurrentAddress() != null && model.getCurrentAddress()!!.addressType != null) {
                when (model.getCurrentAddress()!!.addressType) {
                    Address.AddressType.HOME.name -> binding.addressBarText.text =
                        resources.getString(R.string.home)
                    Address.AddressType.WORK.name -> binding.addressBarText.text =
                        resources.getString(R.string.work)

                    Address.AddressType.OTHER.name -> binding.addressBarText.text =
                        model.getCurrentAddress()!!.otherTypeAddress

                    else -> binding.addressBarText.text = bannerAddress

                }
            } else {
                binding.addressBarText.text = bannerAddress
            }
        } else {
            binding.addressBarText.text = bannerAddress
            // The marker is redrawn only on this branch, and only once both the map fragment and
            // the map exist.
            if (::mapFragment.isInitialized && ::dravirelMap.isInitialized) updateDeliveryMarker()
        }
    }

    /**
     * Couriers cannot change the address here. Other services open the address popup for this
     * service, with pickup offered when the service has it; the closure applies the choice.
     */
    fun deliverTo() {
        if (isStale) return
        if (activeService.isCourier()) {
            return
        }
        val hasPickup = activeService.getHasPickup()
        viewRouter().showAddressPopup(
            requireActivity(),
            R.string.delivering_to,
            activeService.slug,
            hasPickup,
            false,
            false,
            true,
            resources.getBoolean(R.bool.showNewAddressBtnOnCheckout),
            true,
            CheckoutFragmentDeliverToClosure(this, hasPickup)
        )
    }

    /**
     * Couriers hide the address icon and pickup layouts and return before the address bar gets its
     * click handler. Delivery-only services take the current address in delivery mode. Pickup-only
     * services switch to pickup mode. Mixed services get the pickup switch, where checked means
     * pickup.
     */
    fun setupDeliveryOptions() {
        if (activeService.isCourier()) {
            binding.deliveryAddressIcon.visibility = View.GONE
            binding.layoutStorePickup.visibility = View.GONE
            binding.layoutStorePickupAddress.visibility = View.GONE
            return
        } else {
            binding.deliveryAddressIcon.visibility = View.VISIBLE
        }

        binding.addressBar.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                deliverTo()
            }
        })

        if ((activeService.getHasDelivery() && !activeService.isPickup() && !activeService.getHasPickup())) {
            model.setDeliveryDravirel(model.getCurrentAddress())
            orderHasDelivery = true
            showDeliveryLayout()
        } else if (activeService.isPickup() && !activeService.getHasDelivery() && !activeService.getHasPickup()) {
            orderHasDelivery = false
            showPickupLayout()
        } else {
            if (activeService.getHasPickup() && !activeService.getHasDelivery() && activeService.isPickup()) {
                model.setPickupDravirel(model.getCurrentAddress())
            }
            if (activeService.isPickup() && activeService.getHasDelivery() && !activeService.getHasPickup()) {
                // The listener is attached before the initial `isChecked = true`, so that change
                // runs `onOrderTypeChanged` and opens the pickup layout.
                binding.switchStorePickup.setOnCheckedChangeListener { _, isChecked ->
                    onOrderTypeChanged(this, isChecked)
                }
                if (!model.isDelivery() && model.getEnablePickupStoresList()) {
                    binding.switchStorePickup.isChecked = true
                    binding.layoutStorePickup.visibility = View.GONE
                } else if (activeService.isPickup()) {
                    binding.layoutStorePickup.visibility = View.VISIBLE
                }
            } else {
                binding.layoutStorePickup.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the map, animates to the delivery address at `Utilities.mapZoom`, and drops a marker
     * with a custom icon when a bitmap can be made. Without a delivery address the map is left
     * unchanged. Callers must make sure `dravirelMap` exists.
     */
    fun updateDeliveryMarker() {
        val address = model.getDeliveryDravirel()
        if (address != null) {
            dravirelMap.clear()
            val latLng = LatLng(address.lat, address.lon)
            dravirelMap.animateCamera(CameraUpdates.newLatLngZoom(latLng, Utilities.mapZoom))

            val marker = dravirelMap.addMarker(MarkerOptions().position(latLng))
            val bitmap = Utilities.createMarkerBitmap(context, R.color.iconColor, 0)
            if (bitmap != null && marker != null) marker.setIcon(
                MarkerIcons.fromBitmap(
                    bitmap
                )
            )
        }
    }

    /**
     * Switches texts to delivery wording, shows the address bar and, per flag, the map. It narrows
     * the payment bar to half the row. A selected non-cash option shows tips and recalculates;
     * cash or no option goes through `resetTips`.
     */
    fun showDeliveryLayout() {
        if (!model.getPredefinedNotes().isEmpty()) {
            binding.predefinedNotesList.visibility = View.VISIBLE
        }
        binding.deliveryScheduleTitle.text = getString(R.string.delivery_schedule)
        binding.checkoutNotesTitle.text = getString(R.string.special_note)
        binding.checkoutNotes.hint = getString(R.string.any_notes_for_the_delivery)
        updateDeliveryTimeText()
        binding.addressBar.visibility = View.VISIBLE
        binding.layoutStorePickupAddress.visibility = View.GONE

        if (resources.getBoolean(R.bool.showMapOnCheckout)) {
            binding.mapParent.visibility = View.VISIBLE
        }
        (binding.paymentBar.layoutParams as LinearLayout.LayoutParams).also {
            it.weight = 0.5f
            binding.paymentBar.layoutParams = it
        }
        if (model.getPaymentOption()?.isCash() == false) {
            showTipsLayout()
            initializeBasket()
        } else {
            resetTips()
        }
    }

    /**
     * Hides the notes list, address bar and map, and shows the store as the pickup place. The text
     * is the store label or its address, the address unless it is empty. The payment bar takes the
     * full row. `resetTips` runs after `orderHasDelivery` is already false, so the tips are
     * hidden.
     */
    fun showPickupLayout() {
        binding.predefinedNotesList.visibility = View.GONE
        binding.deliveryScheduleTitle.text = getString(R.string.pickup_time)
        binding.checkoutNotesTitle.text = getString(R.string.pickup_instructions)
        binding.checkoutNotes.hint = getString(R.string.hint_addition_pickup_note)
        updateDeliveryTimeText()
        resetTips()
        binding.addressBar.visibility = View.GONE
        binding.mapParent.visibility = View.GONE
        binding.layoutStorePickupAddress.visibility = View.VISIBLE
        if (resources.getBoolean(R.bool.showStoreNotAddress)) {
            binding.storePickupLocation.text = activeService.getLabel()
            binding.storeLocationTitle.text = resources.getString(R.string.store)
        } else {
            binding.storePickupLocation.text =
                if (activeService.getStoreAddress()
                        .isEmpty()
                ) activeService.getLabel() else activeService.getStoreAddress()
            binding.storeLocationTitle.text =
                resources.getString(R.string.store_location)
        }
        binding.layoutDirections.setOnClickListener { openDirections(this) }

        (binding.paymentBar.layoutParams as LinearLayout.LayoutParams).also {
            it.weight = 1.0f
            binding.paymentBar.layoutParams = it
        }
    }

    override fun getScreenName(): String {
        return "Checkout"
    }

    companion object {
        /**
         * `result` must be a `PurchaseOrderResponseBean`. Saved instructions are cleared first.
         * Missing items are shown by the model, an "invalid" message in any case gives an alert,
         * and no data just hides the progress. Success logs analytics, updates the wallet, clears
         * cart and promo, loads recent orders and opens the order details.
         */
        @JvmStatic fun onPurchaseOrderResponse(
            fragment: CheckoutFragment,
            result: Any?
        ) {
            if (fragment.isStale) return
            val response = result as PurchaseOrderResponseBean
            if (fragment.activeService.hasNotes()) {
                AppPreferences.savePreference("deliveryInstructions", "")
            }

            if (response.getMissingItems() != null) {
                fragment.binding.progressLayout.root.visibility = View.GONE

                fragment.model.displayMissingItems(
                    fragment.requireActivity(),
                    response.getMissingItems()
                )
            } else if ("invalid".equals(response.getMessage(), true)) {
                fragment.binding.progressLayout.root.visibility = View.GONE
                Utilities.showAlert(fragment.getString(R.string.could_not_place_order), response.getDescription())

            } else if (response.getData() == null) {
                fragment.binding.progressLayout.root.visibility = View.GONE

            } else {

                response.getData()?.let {
                    Segment.orderCompleted(
                        it.getUid(),
                        fragment.activeService,
                        !fragment.orderHasDelivery
                    )

                    // First purchase is logged only when the recent orders list is present and
                    // empty; a null list does not count.
                    if (fragment.recentOrdersState().recentOrdersData.value.orders?.isEmpty() == true) {
                        Segment.firstPurchase(
                            it.getUid(),
                            fragment.activeService,
                            !fragment.orderHasDelivery
                        )
                    }
                }

                if (fragment.model.getPromo() != null) {
                    Segment.couponApplied(
                        fragment.orderUid,
                        fragment.model.getPromo()!!.uid!!,
                        fragment.model.getPromo()!!.promoCode!!,
                        fragment.model.getDiscount(),
                        fragment.model.getPromo()!!.discountType
                    )

                }
                fragment.model.setLoadRecentlyOrdered(true)
                // Lowers the wallet balance locally; for example, a balance of 50 with 12 deducted
                // leaves 38.
                if (0.0 < fragment.model.amountInWallet && 0.0 < fragment.model.getDeductionFromWalletInServiceCurrency()) {
                    fragment.model.amountInWallet -= fragment.model.getDeductionFromWalletInServiceCurrency()
                    fragment.model.setCredibilityChecked(false)
                }
                fragment.model.clearCart(true)
                fragment.model.clearPromoCode()
                // Posted to the UI thread; the load also hides the progress overlay.
                fragment.mainActivity().runOnUiThread { loadRecentOrders(fragment) }
                fragment.model.setActiveOrder(response.getData())
                if ( fragment.model.getActiveOrder() != null) {
                    // Back from the details then leaves the screen the checkout was opened from (the
                    // basket or Pick & Drop's trip) behind as well.
                    val openedFrom = fragment.navController.previousBackStackEntry?.destination?.id ?: R.id.basketFragment
                    fragment.navController.navigate(
                        R.id.action_checkoutFragment_to_orderDetailsFragment, bundleOf(
                            "TYPE" to FragmentTypes.CHECKOUT.name
                        ), NavOptions.Builder().setPopUpTo(openedFrom, true).build()
                    )
                } else {
                    // Without an active order, the app goes to the home screen.
                    fragment.navController.navigate(R.id.action_homeFragment)
                }
            }

        }

        /**
         * A checked switch means pickup. The chosen layout method resets or shows tips and
         * recalculates the basket for the new mode.
         */
        @JvmStatic fun onOrderTypeChanged(fragment: CheckoutFragment, isCheck: Boolean) {
            fragment.orderHasDelivery = !isCheck
            fragment.updatePromoButton()
            if (!fragment.orderHasDelivery) {
                fragment.showPickupLayout()
            } else {
                fragment.showDeliveryLayout()
            }
        }

        /**
         * With no promo, it opens the code popup and keeps a reference in `promoCodeLayout`, so
         * `applyPromo` can dismiss it. With a promo, it asks for confirmation before the closure
         * clears it.
         */
        private fun onPromoButtonClick(fragment: CheckoutFragment) {
            if (fragment.model.getPromo() == null) {
                if (fragment.mainActivity() != null) {
                    if (fragment.model.getPromo() != null) {
                        val _builder = AlertDialog.Builder(fragment.mainActivity()).also {
                            it.setMessage(fragment.getString(R.string.remove_promo_code_confirmation))
                            it.setPositiveButton(
                                fragment.getString(R.string.option_yes),
                                CheckoutClearPromoListener(fragment)
                            )
                            it.setNegativeButton(
                                fragment.getString(R.string.option_no),
                                CheckoutCancelListener()
                            )
                        }
                        _builder.show()
                    } else {
                        fragment.promoCodeLayout = PromoCodePopup(fragment.requireActivity()).also {
                            it.setOnApplyListener(PromoCodeListener(fragment))
                        }
                        fragment.promoCodeLayout?.show2()
                    }
                }
            } else {
                ViewRouter.getInstance()
                    .warnConfirm(
                        fragment.mainActivity(),
                        R.string.confirm_clear_promo,
                        CheckoutFragmentInitClickListenerClosure6x1(fragment)
                    )
            }
        }

        /**
         * "ADDNEW" and "CREDIT" first pass through the checkout alert with a "proceed" button. Any
         * other method is selected immediately.
         */
        internal fun handlePaymentSelectionListener(
            fragment: CheckoutFragment,
            paymentOption: PaymentOption
        ) {
            fragment.selectedPaymentOption = paymentOption
            val paymentMethod = paymentOption.getPaymentMethod()

            if (paymentMethod == "ADDNEW")  {
                fragment.placeOrderPopCheck(
                    fragment.requireActivity().getString(R.string.proceed),
                    CheckoutFragmentHandlePaymentSelectionListenerClosure(fragment)
                )
            } else if (paymentMethod == "CREDIT") {
                fragment.placeOrderPopCheck(
                    fragment.requireActivity().getString(R.string.proceed),
                    CheckoutFragmentHandlePaymentSelectionListenerClosure2(fragment, paymentOption)
                )
            }
            else {
                selectPaymentOption(fragment,paymentOption)
            }
        }

        /**
         * Saves the option's name, the same value `onResume` compares with `getName()` when
         * restoring the choice. Then it refreshes the payment section, which recalculates the
         * basket.
         */
        internal fun selectPaymentOption(
            fragment: CheckoutFragment,
            modelPaymentOption: PaymentOption
        ) {
            fragment.model.setPaymentOption(modelPaymentOption)
            AppPreferences.savePreferenceWithContext(fragment.context, "paymentOption", modelPaymentOption.getName())
            fragment.updatePaymentSection()
        }

        /**
         * A limit of zero or less turns the check off. In multiple-choice mode, `ListView` reports
         * `INVALID_POSITION` for `checkedItemPosition`, so when the count goes over, the tapped
         * item is the one unchecked. For example, with a limit of 2, checking a third item gives a
         * count of 3, which unchecks it and shows the snack.
         */
        @JvmStatic fun enforceNotesLimit(fragment: CheckoutFragment, position: Int) {
            if (fragment.resources.getInteger(R.integer.selectionDeliveryInstructionsLimit) > 0) {
                if (fragment.binding.predefinedNotesList.checkedItemCount > fragment.resources.getInteger(R.integer.selectionDeliveryInstructionsLimit)) {
                    if (fragment.binding.predefinedNotesList.checkedItemPosition != position) {
                        fragment.viewRouter().showSnack(
                            fragment.mainActivity(),
                            fragment.resources.getString(R.string.select_limited_options)
                                .format(fragment.resources.getInteger(R.integer.selectionDeliveryInstructionsLimit))
                        )
                        fragment.binding.predefinedNotesList
                            .setItemChecked(position, false)
                    }
                }
            }
        }

        /** The tip chosen for the order being placed. */
        @JvmStatic
        fun getSelectedTip(fragment: CheckoutFragment) = fragment.tp

        @JvmStatic
        fun handleClick(fragment: CheckoutFragment) = fragment.handleClick()

        /**
         * Sets the "ignoreBilling" preference before the dialog opens; the closure handles what
         * the user enters.
         */
        @JvmStatic
        fun showBilling(fragment: CheckoutFragment) {
            AppPreferences.savePreference("ignoreBilling", true)
            BillingInfoDialog(
                fragment.requireActivity(),
                CheckoutFragmentShowBillingClosure(fragment)
            ).show2()
        }

        /**
         * Reverses `expandMap`: gestures off, height back to `initialMapHeight`, map view back
         * into the header at index 0, and hidden views shown again. `mapParent` visibility is left
         * as it was.
         */
        fun collapseMap(fragment: CheckoutFragment) {
            if (fragment.mainActivity() == null) return
            fragment.isExpanded = false
            fragment.dravirelMap.uiSettings.setScrollGesturesEnabled(false)
            fragment.dravirelMap.uiSettings.setZoomGesturesEnabled(false)
            fragment.dravirelMap.uiSettings.setZoomControlsEnabled(false)
            fragment.mapFragment.view?.layoutParams?.height = fragment.initialMapHeight
            fragment.binding.mapLayout.removeView(fragment.binding.mapView)
            fragment.binding.mapParent.addView(fragment.binding.mapView, 0)

            fragment.binding.scrollView.visibility = View.VISIBLE
            fragment.binding.mapLayout.visibility = View.GONE
            fragment.binding.toolbar.visibility = View.VISIBLE
            fragment.binding.headerView.visibility = View.VISIBLE
            fragment.binding.deliveryLocationTitle.visibility = View.VISIBLE
            fragment.binding.bottomBar.visibility = View.VISIBLE
            fragment.binding.confirmButton.visibility = View.VISIBLE
        }

        fun openDirections(fragment: CheckoutFragment) {
            try {
                // Builds a geo URI such as "geo:1.0,2.0?q=1.0,2.0&z=30" from the store
                // coordinates. A missing maps app is logged instead of crashing.
                val uri =
                    ("geo:" + fragment.activeService.lat + "," + fragment.activeService.lon + "?q=" + fragment.activeService.lat + "," + fragment.activeService.lon + "&z=" + 30)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            } catch (e: Exception) {
                AppLogger.error(e.toString())
            }
        }

        /**
         * Hides the progress overlay, then requests 50 recent orders when the recent-orders tab
         * flag is set, or 5 otherwise.
         */
        private fun loadRecentOrders(fragment: CheckoutFragment) {
            fragment.binding.progressLayout.root.visibility = View.GONE
            if (fragment.resources
                    .getBoolean(R.bool.showRecentOrdersTab)
            ) {
                fragment.recentOrdersState().onEvent(RecentOrdersEvent.CallRecentOrders(50))
            } else {
                fragment.recentOrdersState().onEvent(RecentOrdersEvent.CallRecentOrders(5))
            }
        }

        /**
         * Shows `pricingDescription` in a dialog that has only a dismiss button, handled by the
         * closure.
         */
        private fun pricingButton(fragment: CheckoutFragment) {
            val dialog = NokAlertDialog(fragment.requireActivity()).also {
                it.setTitle(fragment.getString(R.string.pricing_details))
                it.setCancelVisible(false)
                it.setMessage(fragment.pricingDescription)
                it.setConfirmText(fragment.getString(R.string.dismiss))
                it.setConfirmAction(CheckoutFragmentPricingButtonClosure(it))
            }
            dialog.show2()
        }
    }
}
