/*
 * Shows one active order on screen: its title, notes, a basket breakdown with every charge and
 * deduction, a status timeline, a map with store, customer and driver pins, and a speed dial of
 * support actions. onViewCreated copies servicesModel.activeOrder into the view model's
 * detailsState (viewModelState), wires the listeners and calls bindOrderDetails, which fills the
 * static parts and calls refreshOrderViews for status, timers and the dial. For orders that are
 * not vouchers, the map arrives later through onMapReady, which sets isMapReady so
 * updateMapMarkers can draw. Two CountDownTimers, a broadcast receiver keyed on orderUid and the
 * uiState flows ask the view model for fresh data and feed the results back. onStart and onStop
 * pair the receiver, EventBus and timer work.
 */
package com.dravirel.module.presentation.order.details

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvarel.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.dravirel.module.MainActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.OrderDetailsFragmentBinding
import com.dravirel.module.pojos.Currency
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.VerifiedUser
import com.dravirel.module.pojos.services.PromocodeApplication
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServiceScheduleBean
import com.dravirel.module.presentation.order.FeedbackViewModel
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.App
import com.dravirel.module.utils.NonScrollingManager
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.dranebex.ui.Dranebex
import com.leinardi.android.speeddial.SpeedDialActionItem

import app.ui.basket.ProductListAdapter
import clicklisteners.ReferButtonClickListener
import app.ui.util.CrashlyticsLogger
import feedback.CallFeedbackAction
import android.content.pm.PackageManager
import feedback.FeedbackViewModelState
import app.services.StorageUtils
import listeners.MapClickListener
import logging.AppLogger
import listeners.ToolbarNavigationListener
import app.dialog.CancelOrderDialog
import app.dialog.CancelReasonClickListener
import order.details.CancelOrderReasonListener
import order.details.MapDrawableTarget
import order.details.MapFullScreenClickListener
import order.details.OrderDetailsDialogListener
import order.details.OrderDetailsAction
import order.details.OrderDetailsDataState
import order.details.OrderDetailsState
import order.details.RefreshCountDownTimer
import order.details.WorkerMarkerTarget
import order.details.WorkFlowStateAdapter
import timeformat.TimeFormatter

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate

class OrderDetailsFragment : OrderDetailsFragmentBase(FragmentTypes.ORDER_DETAILS),
    OnMapReadyCallback {

    /**
     * Assigned in onCreateView; every bind and map method reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: OrderDetailsFragmentBinding
    /**
     * Assigned only in onMapReady; updateMapMarkers reads it only after isMapReady is true.
     */
    lateinit var dravirelMap: GoogleMap
    /**
     * Becomes true in onMapReady and makes updateMapMarkers draw; until then marker updates return
     * at once.
     */
    private var isMapReady = false
    /**
     * Rebuilt in bindOrderStatus each time the order carries a non-empty workFlowStateDetail list.
     */
    private lateinit var orderDetailsAdapter: WorkFlowStateAdapter
    /**
     * Read from feedbackViewModel.feedbackData in onViewCreated, so it comes from the
     * activity-scoped view model.
     */
    internal lateinit var feedbackViewModelState: FeedbackViewModelState
    private lateinit var navigation: NavController
    /**
     * The current value of orderDetailsViewModel.detailsState, read in onViewCreated. It holds the
     * order, its uid, the map bounds and the tracking and layout flags that every method here
     * reads and writes.
     */
    internal lateinit var viewModelState: OrderDetailsDataState
    /**
     * Found in bindOrderDetails only for orders that are not vouchers; the full-screen and restore
     * methods resize its view.
     */
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Scoped to this fragment, while feedbackViewModel below is shared with the hosting activity.
     */
    val orderDetailsViewModel: OrderDetailsViewModel by viewModels()
    val feedbackViewModel: FeedbackViewModel by activityViewModels()
    /**
     * Icon for the call-driver dial action. updateDriverIcon sets it directly or through
     * setDrawable, and setupSpeedDialActions adds that action only while it is non-null.
     */
    internal var drawable: Drawable? = null
    /**
     * Created once by startDriverLocationTimer and then reused; onStop cancels it without clearing
     * it.
     */
    private var driverLocationTimer: CountDownTimer? = null
    /**
     * Created once by startStatusTimer and reused in the same way.
     */
    private var statusTimer: CountDownTimer? = null

    /**
     * Built on first access, so viewModelState.order must already be set by then. It uses the
     * provider that servicesModel finds for the order's storeId. If there is none, it builds an
     * object from the order's own fields, where a missing currency code or symbol falls back to
     * the country ISO, and storeId must be non-null. Because the value is computed once, later
     * changes to the order do not rebuild it.
     */
    val serviceObject: ServiceObject by lazy {
        val lastIso = viewModelState.order!!.countryIso
        servicesModel.findProviderById(viewModelState.order!!.storeId) ?: ServiceObject(
            viewModelState.order!!.providerName,
            viewModelState.order!!.storeId!!,
            viewModelState.order!!.serviceType,
            Currency(
                lastIso,
                viewModelState.order!!.currency ?: lastIso,
                viewModelState.order!!.currencySymbol ?: lastIso,
                0.0,
                viewModelState.order!!.hideDecimals ?: false,
                servicesModel.tenantIsSymbolPrefix,
                servicesModel.tenantCurrencyShowSymbol)
        )
    }

    /**
     * Static entry points that take the fragment as an argument, used by the helper listener and
     * image-target classes.
     */
    companion object {
        // Formats a schedule entry's date as the full weekday name
        private val format = org.joda.time.format.DateTimeFormat.forPattern("EEEE").withLocale(ServicesModel.instance().defaultLocale)
        /**
         * Tag passed to CrashlyticsLogger when the driver has no phone number.
         */
        private const val TAG = "OrderDetailsFragment"

        // Reached from the order details listeners and image targets.
        @JvmStatic
        fun getViewModelState(fragment: OrderDetailsFragment) = fragment.viewModelState

        @JvmStatic
        fun setDrawable(fragment: OrderDetailsFragment, drawable: Drawable?) {
            fragment.drawable = drawable
        }

        @JvmStatic
        fun showMapFullScreen(fragment: OrderDetailsFragment) = fragment.showMapFullScreen()

        @JvmStatic
        fun contactSupport(fragment: OrderDetailsFragment) = fragment.contactSupport()

        @JvmStatic
        fun onRepeatOrderClick(fragment: OrderDetailsFragment) = fragment.repeatOrder()

        /** Asks for the order's feedback, as tapping the feedback row does. */
        @JvmStatic
        fun loadFeedback(fragment: OrderDetailsFragment) =
            fragment.feedbackViewModel.onEvent(CallFeedbackAction.CallOrderFeedback(fragment.viewModelState.orderUid!!))
    }

    /**
     * Runs at construction, before any view or view model is touched.
     */
    init {
        setHasToolbar(false)
        setMenuResId(-1)
    }

    /**
     * Answers the CALL_PHONE request made by the fab_driver action with request code 0;
     * requestCode is not checked. Nothing happens on denial, and on grant the worker's number is
     * dialled.
     */
    override fun onCallPermissionResult(result: Boolean, requestCode: Int) {
        if (result) {
            ShareIntentHelper.dial(requireActivity(), viewModelState.order!!.workerPhoneNumber)
        }
    }

    /**
     * Needs viewModelState.order to be non-null, and every line after this one dereferences it. It
     * marks the state initialized and copies the uid from the order.
     */
    fun bindOrderDetails() {
        viewModelState.isInitialized = true
        viewModelState.orderUid = viewModelState.order!!.uid

        // Only a single-store setup with a delivery object uses the delivery's itemLabel as the
        // title; every other case uses providerName.
        val title = if (servicesModel.singleStore) {
            if (viewModelState.order!!.delivery != null) {
                viewModelState.order!!.delivery.itemLabel

            } else {
                viewModelState.order!!.providerName
            }
        } else {
            viewModelState.order!!.providerName
        }


        // The same flag also decides in onViewCreated which of the two views is shown, so the
        // title lands in the visible one.
        if (resources.getBoolean(R.bool.showCustomHeaderInOrderDetailsScreen)) {
            binding.toolbar.title = title
        } else {
            binding.titleText.text = title
        }


        // Null and empty notes both hide the notes section.
        if (viewModelState.order!!.notes.isNullOrEmpty()) {
            binding.notesLayout.visibility = View.GONE
        } else {
            binding.notesLayout.visibility = View.VISIBLE
            binding.notesText.text = viewModelState.order!!.notes
        }

        // In multi-store mode the button shows only if the provider is still in servicesMap.
        // refreshOrderViews runs next: unless the fragment is stale, it sets this button again
        // from completedOn and the item checks, and updateRepeatOrderVisibility may hide it after
        // that.
        binding.repeatOrder.isVisible = if (!servicesModel.singleStore) {
            val servicesMap = servicesModel.servicesMap
            servicesMap[viewModelState.order!!.providerUid] != null
        } else true

        refreshOrderViews()
        // Runs after refreshOrderViews, so the basket list is built from the same order object the
        // status views just used.
        buildBasketItems()

        // The match ignores case. Voucher orders are reloaded by uid and shown with the voucher
        // view instead of the map.
        if ("vouchers".equals(viewModelState.order!!.serviceSlug, true)) {
            loadOrder(viewModelState.order!!.uid)


            // Reads items[0], so a voucher order must have at least one item. Barcode and serial
            // number are written only when both legacyDescription and legacyId are present.
            if (viewModelState.order!!.items[0].legacyDescription != null) {
                if (viewModelState.order!!.items[0].legacyId != null) {
                    binding.barcodeText.text = String.format(
                        "Barcode: %s",
                        viewModelState.order!!.items[0].legacyDescription
                    )
                    binding.serialNumberText.text = String.format(
                        "SN: %s",
                        viewModelState.order!!.items[0].legacyId
                    )
                }
            }
            binding.mapView.visibility = View.GONE
            binding.headerView.visibility = View.GONE
            binding.voucherView.visibility = View.VISIBLE
        } else {
            binding.mapView.visibility = View.VISIBLE
            binding.headerView.visibility = View.VISIBLE
            binding.voucherView.visibility = View.GONE
            // The small map is 200 dp tall; restoreMapLayout returns the map to this height after
            // full screen.
            viewModelState.initialMapHeight = Utilities.dpToPx(200)

            // The cast requires the layout's dravirelMap child to be a SupportMapFragment.
            mapFragment = childFragmentManager.findFragmentById(
                R.id.dravirelMap
            ) as SupportMapFragment

            // The map arrives later in onMapReady; markers are drawn from there or on later
            // updates.
            mapFragment.getMapAsync(this)

            // The map fragment's view may not exist yet, and then only the header gets the height.
            if (mapFragment.view != null) {
                val layoutParams: ViewGroup.LayoutParams = mapFragment.requireView().layoutParams
                layoutParams.height = viewModelState.initialMapHeight
            }
            val layoutParams = binding.headerView.layoutParams
            layoutParams.height = viewModelState.initialMapHeight

            // Tapping the header switches to the full-screen map through showMapFullScreen.
            binding.headerView.setOnClickListener(MapFullScreenClickListener(this))
        }

        // Runs last, so an unverified user never sees the repeat button, whatever the lines above
        // decided.
        updateRepeatOrderVisibility()
    }

    /**
     * Can only hide the button, never show it. A null verifiedUser, or a verified value that is
     * not false, leaves the current visibility as it is.
     */
    fun updateRepeatOrderVisibility() {
        val verifiedUser: VerifiedUser? = servicesModel.verifiedUser
        if (verifiedUser != null && verifiedUser.verified == false) {
            binding.repeatOrder.visibility = View.GONE
        }
    }

    /**
     * With items in the cart, the user first confirms through warnConfirm, which gets a closure
     * object holding this fragment; otherwise the repeat goes ahead at once.
     */
    private fun repeatOrder() {
        if (servicesModel.isCartUsed) {
            ViewRouter.instance.warnConfirm(
                mainActivity, R.string.clear_cart_subtitle,
                OrderDetailsFragmentRepeatOrderClosure(this)
            )
        } else {
            proceedRepeatOrder()
        }
    }

    /**
     * For delivery, a missing or invalid current address opens the address picker and stops.
     * Otherwise this screen is popped before EventManager gets the order to repeat.
     */
    internal fun proceedRepeatOrder() {
        if ((servicesModel.currentAddress == null || !servicesModel.currentAddress!!.isValidAddress) && servicesModel.isDelivery) {
            viewRouter.showAddressPopup(requireActivity(), R.string.title_select_address, null, false)
            return
        }
        navigation.popBackStack()
        EventManager.getInstance().repeatOrder(viewModelState.order!!)
    }

    /**
     * Builds the basket list in display order: product rows, optionally grouped and sorted, then
     * subtotal-level rows, delivery rows, tip and VAT, the total, then deductions on the total and
     * the amount due. percentFormat and basketFormat differ only in their last formatter argument,
     * and percentFormat is used only for the VAT percent.
     */
    fun buildBasketItems() {
        val percentFormat =
            Utilities.getCurrencyFormatter(context, viewModelState.order!!.currency, viewModelState.order!!.hideDecimals, true)
        val basketFormat =
            Utilities.getCurrencyFormatter(context, viewModelState.order!!.currency, viewModelState.order!!.hideDecimals, false)
        val basketItems: MutableList<IProductItem>

        // Grouping runs only when the flag is on and there is at least one item; otherwise the
        // list is a plain copy of the items.
        if (resources.getBoolean(R.bool.showCategoryInOrderDetails) && viewModelState.order!!.items.isNotEmpty()) {
            basketItems = arrayListOf()
            var categoryName = viewModelState.order!!.items[0].collectionName!!
            val sortedItems = viewModelState.order!!.items.sortedWith(CollectionNameComparator())
            for (item in sortedItems) {
                // The comparison is case-sensitive. A header goes in before the first item and
                // whenever collectionName differs from the previous item's, so items with equal
                // names share one header only if the comparator puts them side by side. Example:
                // sorted names Drinks, Drinks, Food give header Drinks, item, item, header Food,
                // item. Each collectionName must be non-null.
                if (basketItems.isEmpty()
                    || !item.collectionName.equals(categoryName, false)
                ) {
                    categoryName = item.collectionName!!
                    basketItems.add(BasketItem(categoryName, 55))
                }
                basketItems.add(item)
            }
        } else basketItems = ArrayList<IProductItem>(viewModelState.order!!.items)

        // Set only when appliedOn is non-null; any other enum value gives an empty label. The
        // discount rows below use it only when appliedOn is SUBTOTAL, DELIVERY or TOTAL, so it has
        // been set whenever they read it.
        viewModelState.order!!.appliedOn?.let {
            viewModelState.discountDescription = when (it) {
                PromocodeApplication.TOTAL -> getString(R.string.discount_from_total)
                PromocodeApplication.DELIVERY -> getString(R.string.discount_from_delivery)
                PromocodeApplication.SUBTOTAL -> getString(R.string.discount_from_subtotal)
                else -> ""
            }
        }



        // Runs after the category headers were inserted, so headers are sorted with the items, but
        // before the summary rows, which stay in their fixed order at the end.
        if (resources.getBoolean(R.bool.sortOrderCartProduct) && basketItems.size > 1) basketItems.sortWith(
            ItemLabelComparator()
        )

        // A zero subtotal adds no subtotal row.
        if (viewModelState.order!!.subTotal > 0.0) basketItems.add(
            BasketItem(
                getString(R.string.sub_total),
                basketFormat.format(viewModelState.order!!.subTotal),
                53
            )
        )

        // A subtotal discount sits right after the subtotal. It needs a discount type, appliedOn
        // SUBTOTAL and a positive amount, and the amount is shown with a leading minus.
        if (Utilities.isNotEmpty(viewModelState.order!!.discountType) && viewModelState.order!!.appliedOn === PromocodeApplication.SUBTOTAL && viewModelState.order!!.discountAmount > 0.0
        ) basketItems.add(
            BasketItem(
                viewModelState.discountDescription!!,
                "-" + basketFormat.format(viewModelState.order!!.discountAmount),
                54
            )
        )

        // A wallet deduction applied to the subtotal is listed beside the subtotal discount; null
        // or zero adds nothing.
        if (ServicesModel.WalletApplicationType.SUBTOTAL === viewModelState.order!!.walletApplicationType && viewModelState.order!!.deductionFromWallet != null && viewModelState.order!!.deductionFromWallet!! > 0.0
        ) basketItems.add(
            BasketItem(
                getString(R.string.wallet),
                "-" + basketFormat.format(viewModelState.order!!.deductionFromWallet),
                54
            )
        )

        // The row appears whenever the order carries a non-empty deliveryChargeLabel, but it shows
        // the resource label and the deliveryCharge value, so a zero charge still gets a row.
        if (Utilities.isNotEmpty(viewModelState.order!!.deliveryChargeLabel)) basketItems.add(
            BasketItem(
                getString(R.string.delivery_fee),
                basketFormat.format(viewModelState.order!!.deliveryCharge),
                51
            )
        )

        // Keyed on minimumChargeLabel the same way, and it shows minimumChargeFee.
        if (Utilities.isNotEmpty(viewModelState.order!!.minimumChargeLabel)) basketItems.add(
            BasketItem(
                getString(R.string.surcharge),
                basketFormat.format(viewModelState.order!!.minimumChargeFee),
                54
            )
        )

        // Needs the showDeliveryVat setting and a positive deliveryVat.
        if (servicesModel.showDeliveryVat && viewModelState.order!!.deliveryVat != null && viewModelState.order!!.deliveryVat!! > 0.0
        ) basketItems.add(
            BasketItem(
                getString(R.string.delivery_vat),
                basketFormat.format(viewModelState.order!!.deliveryVat),
                51
            )
        )

        // A delivery discount comes after the delivery fee and its VAT.
        if (Utilities.isNotEmpty(viewModelState.order!!.discountType) && viewModelState.order!!.appliedOn === PromocodeApplication.DELIVERY && viewModelState.order!!.discountAmount > 0.0
        ) basketItems.add(
            BasketItem(
                viewModelState.discountDescription!!,
                "-" + basketFormat.format(viewModelState.order!!.discountAmount),
                54
            )
        )

        // A null or zero tip adds no row.
        if (viewModelState.order!!.tips != null && viewModelState.order!!.tips!! > 0.0) {
            basketItems.add(
                BasketItem(
                    this.getString(R.string.tip_for_driver),
                    basketFormat.format(viewModelState.order!!.tips),
                    51
                )
            )
        }
        // Needs the showItemsVat setting, a positive VAT amount, a positive subtotal and a
        // positive percent. The label resource gets the formatted percent and a literal "%" as its
        // two format arguments.
        if (servicesModel.showItemsVat && viewModelState.order!!.itemsVat != null && viewModelState.order!!.itemsVat!! > 0.0
            && viewModelState.order!!.subTotal > 0.0 && viewModelState.order!!.itemsVatPercent != null && viewModelState.order!!.itemsVatPercent!! > 0.0
        ) basketItems.add(
            BasketItem(
                String.format(
                    getString(R.string.total_vat),
                    percentFormat.format(viewModelState.order!!.itemsVatPercent), "%"
                ),
                basketFormat.format(viewModelState.order!!.itemsVat),
                51
            )
        )

        // Always added, even when every row above was skipped.
        basketItems.add(
            BasketItem(
                getString(R.string.total),
                basketFormat.format(viewModelState.order!!.total),
                53
            )
        )

        // Discounts and wallet deductions applied to the total come after the total row, so the
        // total shown is the value before those deductions.
        if (Utilities.isNotEmpty(viewModelState.order!!.discountType) && viewModelState.order!!.appliedOn === PromocodeApplication.TOTAL && viewModelState.order!!.discountAmount > 0.0
        ) basketItems.add(
            BasketItem(
                viewModelState.discountDescription!!,
                "-" + basketFormat.format(viewModelState.order!!.discountAmount),
                54
            )
        )

        if (ServicesModel.WalletApplicationType.TOTAL === viewModelState.order!!.walletApplicationType && viewModelState.order!!.deductionFromWallet != null && viewModelState.order!!.deductionFromWallet!! > 0.0
        ) basketItems.add(
            BasketItem(
                getString(R.string.wallet),
                "-" + basketFormat.format(viewModelState.order!!.deductionFromWallet),
                54
            )
        )

        // Added only when amountDue differs from total. Example: total 50 with a wallet deduction
        // of 10 on the total and amountDue 40 lists Total 50, Wallet -10, then Amount due 40; if
        // amountDue were 50, the last row would not appear.
        if (viewModelState.order!!.amountDue != null && viewModelState.order!!.amountDue != viewModelState.order!!.total
        ) basketItems.add(
            BasketItem(
                getString(R.string.amount_due), basketFormat.format(
                    viewModelState.order!!.amountDue
                ), 53
            )
        )

        // The adapter gets its own copy of the list and hides images when the service says so.
        val itemAdapter =
            ProductListAdapter(requireActivity(), ArrayList(basketItems), serviceObject.hideImages)
        itemAdapter.clickListener = ItemClickHandler(itemAdapter)
        // A non-scrolling manager, so the list presumably grows with the page's scroll view
        // instead of scrolling itself.
        binding.recyclerView.layoutManager = NonScrollingManager(mainActivity)
        binding.recyclerView.adapter = itemAdapter
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * Makes one line per active entry and skips inactive ones, so an empty or all-inactive list
     * gives an empty string. Each entry's dayOfWeek is turned into a date in the current week by
     * adding the difference from today's Joda dayOfWeek (Monday 1 to Sunday 7). Example: today 3
     * and entry 5 give today plus 2 days, printed as that date's full weekday name. The open and
     * close strings follow, and each line ends with a space and a newline.
     */
    fun formatSchedule(schedule: List<ServiceScheduleBean>): String {
        var s = ""
        for (serviceSchedule in schedule) {
            if (serviceSchedule.isActive) {
                val date = LocalDate()
                val day: String =
                    date.plusDays(serviceSchedule.dayOfWeek - date.dayOfWeek)
                        .toString(
                            format
                        )
                s += "$day ${serviceSchedule.timeOpenString} ${serviceSchedule.timeClosedString} \n"
            }
        }
        return s
    }

    /**
     * Changes the given builder in place and returns the same builder, so callers can chain
     * create() onto the result.
     */
    fun styleSpeedDialItem(b: SpeedDialActionItem.Builder): SpeedDialActionItem.Builder {
        b.setLabelBackgroundColor(
            ContextCompat.getColor(
                mainActivity,
                R.color.speedDialTextBackgroundColor
            ))
        b.setLabelColor(
            ContextCompat.getColor(mainActivity, R.color.speedDialTextLabelColor))
        b.setFabSize(0)
        b.setFabBackgroundColor(
            ContextCompat.getColor(
                mainActivity,
                R.color.btnFabBackgroundColor
            ))

        val fabImageTintColor = ContextCompat.getColor(mainActivity, R.color.btnFabImageTintColor)
        b.setFabImageTintColor(fabImageTintColor)
        return b
    }

    /**
     * Redraws the status area from viewModelState.order and does nothing once the fragment is
     * stale. The driver and cancel sections are hidden first and shown again further down only if
     * their conditions hold, and the three step icons start gray each time, so repeated calls from
     * the status timer do not leave old states behind.
     */
    fun bindOrderStatus() {
        if (isStale) {
            return
        }
        binding.cancelOrderButton.setVisibility(if (viewModelState.order!!.getCanCancelOrder()) View.VISIBLE else View.GONE)


        // A non-null completedOn shows the delivered label, and otherwise the ETA label; etaLabel
        // gets the order's eta text in both cases.
        if (viewModelState.order!!.completedOn != null) binding.eta.text =
            getString(R.string.delivered)
        if (viewModelState.order!!.completedOn == null) binding.eta.text =
            getString(R.string.eta)
        binding.etaLabel.text = viewModelState.order!!.eta
        binding.driverSection.visibility = View.GONE
        binding.cancelLayout.visibility = View.GONE
        binding.returnLayout.isVisible = viewModelState.order!!.hasReturn

        val successColor = ContextCompat.getColor(mainActivity!!, R.color.orderDetailIconColor)
        val grayColor = ContextCompat.getColor(mainActivity!!, R.color.darker_gray)

        binding.deliverImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
        binding.returnImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
        binding.pickupImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
        // When the order asks for workflow detail, the fixed timeline is replaced by a list. If
        // the list is null or empty, no adapter is set, so whatever adapter was there before
        // stays.
        if (viewModelState.order!!.showWorkflowStateDetail == true) {

            binding.statusLayout.visibility = View.GONE
            binding.orderDetailRecyclerView.visibility = View.VISIBLE
            if (viewModelState.order!!.workFlowStateDetail != null && viewModelState.order!!.workFlowStateDetail!!.size > 0) {
                orderDetailsAdapter = WorkFlowStateAdapter(requireActivity(), viewModelState.order!!.workFlowStateDetail!!)
                binding.orderDetailRecyclerView.adapter = orderDetailsAdapter
            }

        } else {
            binding.statusLayout.visibility = View.VISIBLE

            // The first step gets the check icon and success tint only when the applyColorFilter
            // resource flag, read in onViewCreated, is on.
            if (viewModelState.applyColorFilter) {
                binding.newOrderImg.setImageResource(R.drawable.check)
                binding.newOrderImg.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
            }

            binding.newOrderDate.text = viewModelState.order!!.orderSubmittedSubtitle
            binding.newOrderText.text = viewModelState.order!!.orderSubmittedTitle

            binding.confirmedElapsed.text = ""
            binding.pickupElapsed.text = ""
            binding.deliverElapsed.text = ""
            binding.returnElapsed.text = ""
            // Each finished step's elapsed time is measured from the previous finished step,
            // starting at createdOn. Example: created 10:00, confirmed 10:05 and picked up 10:20
            // give 10:00 to 10:05 for confirmation and 10:05 to 10:20 for pickup. A step without a
            // timestamp does not move the starting point.
            var prevTimestamp = viewModelState.order!!.createdOn
            if (Utilities.isNotEmpty(viewModelState.order!!.confirmedTitle)) {
                binding.confirmedText.text = viewModelState.order!!.confirmedTitle
                binding.confirmedDate.text = viewModelState.order!!.confirmedSubtitle
                // When complete, the success tint is used only if applyColorFilter is on, and
                // otherwise a transparent filter; an unfinished step stays gray.
                if (viewModelState.order!!.confirmComplete) {
                    binding.confirmedImage.setColorFilter(
                        if (viewModelState.applyColorFilter) successColor else Color.TRANSPARENT,
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    binding.confirmedImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
                }
                if (viewModelState.order!!.confirmedOn != null) {
                    binding.confirmedElapsed.text =
                        TimeFormatter.formatElapsed(
                            prevTimestamp,
                            viewModelState.order!!.confirmedOn!!,
                            requireContext()
                        )
                    prevTimestamp = viewModelState.order!!.confirmedOn!!
                }
            }

            // Pickup needs both the order's hasPickup and the showPickup resource flag. Its texts
            // and icons change only when pickupTitle is non-empty.
            if (viewModelState.order!!.hasPickup && resources.getBoolean(R.bool.showPickup)) {
                binding.pickupLayout.visibility = View.VISIBLE

                if (Utilities.isNotEmpty(viewModelState.order!!.pickupTitle)) {
                    binding.pickupText.text = viewModelState.order!!.pickupTitle
                    binding.pickupDate.text = viewModelState.order!!.pickupSubtitle
                    // A failed pickup swaps in the error image; the tint set below still applies
                    // to it.
                    if (viewModelState.order!!.pickupFailed) {
                        binding.pickupImage.setImageResource(R.drawable.error)
                    }
                    if (viewModelState.order!!.pickupComplete) {
                        binding.pickupImage.setColorFilter(
                            if (viewModelState.applyColorFilter) successColor else Color.TRANSPARENT,
                            PorterDuff.Mode.SRC_ATOP
                        )
                        if (viewModelState.order!!.pickedUpOn != null) {
                            binding.pickupElapsed.text =
                                TimeFormatter.formatElapsed(
                                    prevTimestamp, viewModelState.order!!.pickedUpOn!!, requireContext()
                                )
                            prevTimestamp = viewModelState.order!!.pickedUpOn!!
                        }
                    } else {
                        binding.pickupImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
                    }
                }

            } else binding.pickupLayout.visibility = View.GONE

            // Delivery follows the same rules as pickup, without a resource flag.
            if (viewModelState.order!!.hasDelivery) {
                binding.deliverLayout.visibility = View.VISIBLE
                if (Utilities.isNotEmpty(viewModelState.order!!.deliverTitle)) {
                    binding.deliverText.text = viewModelState.order!!.deliverTitle
                    binding.deliverDate.text = viewModelState.order!!.deliverSubtitle
                    if (viewModelState.order!!.deliveryFailed) {
                        binding.deliverImage.setImageResource(R.drawable.error)
                    }
                    if (viewModelState.order!!.deliveryComplete) {
                        binding.deliverImage.setColorFilter(
                            if (viewModelState.applyColorFilter) successColor else Color.TRANSPARENT,
                            PorterDuff.Mode.SRC_ATOP
                        )
                        if (viewModelState.order!!.deliveredOn != null) {
                            binding.deliverElapsed.text =
                                TimeFormatter.formatElapsed(
                                    prevTimestamp, viewModelState.order!!.deliveredOn!!, requireContext()
                                )
                            prevTimestamp = viewModelState.order!!.deliveredOn!!
                        }
                    } else {
                        binding.deliverImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            } else binding.deliverLayout.visibility = View.GONE


            // The return row's visibility was set from hasReturn above; here only its texts and
            // icons change. Its time is the last step, so prevTimestamp is not moved.
            if (Utilities.isNotEmpty(viewModelState.order!!.returnTitle)) {
                binding.returnText.text = viewModelState.order!!.returnTitle
                binding.returnDate.text = viewModelState.order!!.returnSubtitle
                if (viewModelState.order!!.returnFailed) {
                    binding.returnImage.setImageResource(R.drawable.error)
                }
                if (viewModelState.order!!.returnComplete) {
                    binding.returnImage.setColorFilter(
                        if (viewModelState.applyColorFilter) successColor else Color.TRANSPARENT,
                        PorterDuff.Mode.SRC_ATOP
                    )
                    if (viewModelState.order!!.returnedOn != null) {
                        binding.returnElapsed.text =
                            TimeFormatter.formatElapsed(
                                prevTimestamp, viewModelState.order!!.returnedOn!!, requireContext()
                            )
                    }
                } else {
                    binding.returnImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
                }
            }

            // Shows the driver only when the order fetches driver location and the showDriverInfo
            // flag is on.
            if (viewModelState.order!!.fetchDriverLocation && resources.getBoolean(R.bool.showDriverInfo)) {
                binding.driverName.text = viewModelState.order!!.workerName


                // The vehicle picture comes from the order's URL, with the motorcycle drawable
                // shown while loading and on error.
                if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                    val f_ =
                        Glide.with(
                            requireContext().applicationContext
                        )
                            .load(viewModelState.order!!.workerVehicleImage).placeholder(R.drawable.motorcycle)
                            .error(R.drawable.motorcycle)

                    f_.into(binding.driverImage)
                }

                binding.driverSection.visibility = View.VISIBLE
            }



            // A non-empty canceledTitle replaces every step row with the cancel row, overriding
            // the visibility set above.
            if (Utilities.isNotEmpty(viewModelState.order!!.canceledTitle)) {
                binding.confirmedLayout.visibility = View.GONE
                binding.pickupLayout.visibility = View.GONE
                binding.deliverLayout.visibility = View.GONE
                binding.returnLayout.visibility = View.GONE
                binding.cancelLayout.visibility = View.VISIBLE
                binding.cancelImage.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
                binding.cancelDate.text = viewModelState.order!!.canceledSubtitle

                if (resources.getBoolean(R.bool.showCancellationReason)) {
                    viewModelState.order!!.canceledTitle?.let {
                        // The reason is the text between the first and second colon. Example: "A:
                        // B" shows " B" with the leading space, "A:B:C" shows only "B", and a
                        // title with no colon hides the reason row.
                        if (it.split(":").size > 1) {
                            binding.cancelReasonLayout.visibility = View.VISIBLE
                            binding.cancelReasonText.text =
                                it.split(":")[1]
                        } else {
                            binding.cancelReasonLayout.visibility = View.GONE
                        }
                    }
                } else {
                    binding.cancelReasonLayout.visibility = View.GONE
                }
            }
        }
        binding.feedbackLayout.setVisibility(if (viewModelState.order!!.getShowFeedback()) View.VISIBLE else View.GONE)
        // The ETA shows only for orders that are not in-store pickups and not canceled, and only
        // when showOrderEta is on.
        binding.etaLayout.setVisibility(
            if (viewModelState.order!!.isNotInStorePickup && !viewModelState.order!!.getStatusCanceled() && resources.getBoolean(
                    R.bool.showOrderEta
                )
            ) View.VISIBLE else View.GONE
        )



        // Overrides the visibility chosen in bindOrderDetails: only completed orders show the
        // repeat button here, before the verified-user check.
        binding.repeatOrder.setVisibility(if (viewModelState.order!!.completedOn != null) View.VISIBLE else View.GONE)


        updateRepeatOrderVisibility()
    }


    /**
     * Clears the map and redraws every pin, then recomputes the bounds and moves the camera. It
     * does nothing while stale or before onMapReady.
     */
    fun updateMapMarkers() {
        // Before the map is ready the markers wait: onMapReady draws them.
        if (isStale || !isMapReady) {
            return
        }
        dravirelMap.clear()

        val pinSize = Utilities.dpToPx(24).toDouble()

        var storeLoc: LatLng? = null

        // Courier orders also pin the pickup point; a null or zero pickupLat skips it, and
        // pickupLon must be non-null when pickupLat is set.
        if (serviceObject.isCourier) {
            if (viewModelState.order!!.pickupLat != null && viewModelState.order!!.pickupLat != 0.0) {
                storeLoc = LatLng(
                    viewModelState.order!!
                        .pickupLat!!, viewModelState.order!!.pickupLon!!
                )
                val marker = dravirelMap.addMarker(
                    MarkerOptions()
                        .position(storeLoc)
                )

                val pinImg = Utilities.getBitmapFromVector(
                    mainActivity,
                    R.color.secondaryColor,
                    R.drawable.pin_light,
                    pinSize.toInt()
                )

                // A vector that fails to load leaves the default marker icon.
                if (pinImg != null && marker != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(pinImg))
                }
            }
        }

        // Counts the points put into the bounds builder during this call; the camera step below
        // uses the count.
        viewModelState.boundsSize = 0

        val builder = LatLngBounds.Builder()

        var userLoc: LatLng? = null

        if (viewModelState.order!!.deliveryLat != null && viewModelState.order!!.deliveryLon != null) {
            // With hideStoreLocation set and pickup not yet done, the customer point still counts
            // for the camera but gets no pin, and the stored driver position is cleared, so no
            // driver pin is drawn in this state.
            if (resources.getBoolean(R.bool.hideStoreLocation) && !viewModelState.order!!.pickupComplete) {
                userLoc = LatLng(
                    viewModelState.order!!.deliveryLat!!,
                    viewModelState.order!!.deliveryLon!!
                )
                viewModelState.driverBean = null
            } else {

                userLoc = LatLng(
                    viewModelState.order!!.deliveryLat!!,
                    viewModelState.order!!.deliveryLon!!
                )

                val marker = dravirelMap.addMarker(
                    MarkerOptions()
                        .position(userLoc)
                )

                val pinImg = Utilities.getBitmapFromVector(
                    mainActivity,
                    R.color.iconColor,
                    R.drawable.pin_dark,
                    pinSize.toInt()
                )

                if (pinImg != null) {
                    val tintedPin = StorageUtils.tintBitmap(
                        pinImg, ContextCompat.getColor(
                            mainActivity,
                            R.color.iconColor
                        )
                    )
                    marker?.setIcon(BitmapDescriptorFactory.fromBitmap(tintedPin))
                }


                // The driver pin is drawn only when driverBean holds a position, and only in the
                // branch that pins the customer.
                val driverPos = viewModelState.driverBean?.latLon
                if (driverPos != null) {
                    val driverMarker =
                        dravirelMap
                            .addMarker(
                                MarkerOptions()
                                    .position(driverPos)
                            )
                    // The backend vehicle image is loaded as an 80 by 80 bitmap scaled inside that
                    // box and handed to WorkerMarkerTarget together with the marker. Otherwise the
                    // icon comes straight from driverBean.
                    if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                        val sizedRequest =
                            Glide.with(requireActivity().applicationContext)
                                .asBitmap()
                                .override(80, 80)
                        val scaledRequest = sizedRequest.downsample(DownsampleStrategy.CENTER_INSIDE).centerInside()

                        val vehicleRequest = scaledRequest.load(viewModelState.order!!.workerVehicleImage)
                        vehicleRequest.into(WorkerMarkerTarget(this, driverMarker))

                    } else if (driverMarker != null) {
                        driverMarker.setIcon(
                            BitmapDescriptorFactory.fromBitmap(viewModelState.driverBean!!.getVehicleIcon(mainActivity)))
                    }
                    // Unlike the other two points, the driver position is counted without a check
                    // for zero latitude.
                    builder.include(driverPos)
                    viewModelState.boundsSize += 1
                }
            }
        }

        // A zero latitude is treated as no location and left out of the bounds.
        if (userLoc != null && userLoc.latitude != 0.0) {
            builder.include(userLoc)
            viewModelState.boundsSize += 1
        }

        if (storeLoc != null && storeLoc.latitude != 0.0) {
            builder.include(storeLoc)
            viewModelState.boundsSize += 1
        }

        // bounds is assigned only when at least one point was added this call.
        if (viewModelState.boundsSize > 0) {
            viewModelState.bounds = builder.build()
        }

        // The camera follows only while trackDriverLocation is true, which a user drag on the map
        // turns off. Example: pickup, customer and driver give a count of 3, so the camera
        // animates to fit all of them with 100 px padding; a single point centres at the default
        // zoom.
        if (viewModelState.trackDriverLocation && !isStale && isMapReady) {
            if (viewModelState.bounds != null) {
                if (viewModelState.boundsSize > 1) {
                    dravirelMap
                        .animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                viewModelState.bounds!!, 100
                            )
                        )
                } else if (viewModelState.boundsSize == 1) {
                    dravirelMap
                        .moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                viewModelState.bounds!!.center,
                                Utilities.defaultZoom
                            )
                        )
                }
            }
        }
    }

    /**
     * Does nothing unless the driver is being tracked. The backend image loads into
     * MapDrawableTarget, so the dial icon appears whenever that load finishes; the bundled
     * motorcycle is set at once and the dial is rebuilt straight away.
     */
    internal fun updateDriverIcon() {
        if (viewModelState.trackDriverLocation) {
            if (requireActivity().resources.getBoolean(R.bool.workerVehicleIconFromBackend)) {
                val vehicleRequest = Glide.with(requireActivity().applicationContext).asBitmap()
                    .load(viewModelState.order!!.workerVehicleImage)
                vehicleRequest.into(MapDrawableTarget(this))
            } else {
                drawable = ResourcesCompat.getDrawable(
                    requireActivity().resources,
                    R.drawable.motorcycle,
                    requireActivity().theme
                )!!
                setupSpeedDialActions()
            }
        }
    }

    /**
     * The old countdown is always cancelled first, so repeated calls never leave two running. It
     * starts again only when the order fetches driver location, has a worker and a positive
     * interval, and it stays stopped for an order on the way while hideDriverLocationPickUp is
     * set.
     */
    fun startDriverLocationTimer() {
        driverLocationTimer?.cancel()
        if (viewModelState.order!!.fetchDriverLocation && viewModelState.order!!.workerUid != null && viewModelState.order!!.fetchDriverLocationTimerSecs != null && viewModelState.order!!.fetchDriverLocationTimerSecs!!.toInt() > 0) {
            if (viewModelState.order!!.getStatusIfOnTheWay() && resources.getBoolean(R.bool.hideDriverLocationPickUp)) {
                return
            }
            if (driverLocationTimer == null) {
                // The timer object is built only once, so its interval comes from the order seen
                // on first start. Example: 10 seconds gives a tick every 10000 ms, up to 21600
                // ticks over the 216000000 ms run.
                driverLocationTimer = object : CountDownTimer(216000000L, (viewModelState.order!!.fetchDriverLocationTimerSecs!!.toInt() * 1000).toLong()) {

                    // Each tick asks the view model for the worker's location, and only while the
                    // order still names a worker.
                    override fun onTick(millisUntilFinished: Long) {
                        if (viewModelState.order!!.workerUid != null) {
                            orderDetailsViewModel.handleEvent(
                                OrderDetailsAction.WorkerLocation(
                                    viewModelState.order!!.uid,
                                    viewModelState.order!!.workerUid!!
                                )
                            )
                        }
                    }

                    // Nothing is done when the full run ends.
                    override fun onFinish() {

                    }
                }
            }
            driverLocationTimer?.start()
        }
    }

    /**
     * Restarts the driver timer too, so one call refreshes both countdowns. The status countdown
     * is cancelled first and started again only for an unfinished order with a positive
     * statusTimerSecs; RefreshCountDownTimer gets this fragment and the interval in milliseconds.
     */
    fun startStatusTimer() {
        startDriverLocationTimer()

        if (statusTimer != null) {
            statusTimer!!.cancel()
        }
        if (viewModelState.order!!.completedOn == null && viewModelState.order!!.statusTimerSecs != null && viewModelState.order!!.statusTimerSecs!!.toInt() > 0) {
            if (statusTimer == null) {

                statusTimer = RefreshCountDownTimer(this, (viewModelState.order!!.statusTimerSecs!!.toInt() * 1000).toLong())
            }
            statusTimer?.start()
        }
    }

    /**
     * Rebinds the status, restarts the timers and rebuilds the dial, then hides repeat for certain
     * orders.
     */
    fun refreshOrderViews() {
        bindOrderStatus()
        startStatusTimer()
        setupSpeedDialActions()

        // The button is hidden only if some item has customizations and some item, not necessarily
        // the same one, is priced exactly 0.0. Example: a customized item at 5 plus a plain item
        // at 0 hides it; a customized item alone at 5 does not.
        var hideRepeat = viewModelState.order!!.items.any { !it.customizationItems.isNullOrEmpty() }

        if (hideRepeat) {
            hideRepeat = viewModelState.order!!.items.any { it.itemPrice == 0.0 }
        }

        if (hideRepeat) {
            binding.repeatOrder.visibility = View.GONE
        }

    }

    /**
     * Clears all actions before adding them, so repeated calls rebuild the list without
     * duplicates. Chat needs either chat SDK to be initialized, email needs a non-blank support
     * address, the feedback action is always added, and the driver action needs
     * fetchDriverLocation plus a loaded drawable.
     */
    fun setupSpeedDialActions() {
        binding.speedDial.clearActionItems()
        if (servicesModel.freshChatInitialized || servicesModel.isDranebexChatInitialized) binding.speedDial.addActionItem(
            (
                styleSpeedDialItem(SpeedDialActionItem.Builder(R.id.fab_chat,
                    R.drawable.chat
                ).setLabel(R.string.chat))).create()
        )

        if (resources.getBoolean(R.bool.hasWhatsApp)) binding.speedDial.addActionItem(
            (styleSpeedDialItem(SpeedDialActionItem.Builder(R.id.fab_whatsapp,
                R.drawable.whatsapp
            ).setLabel(R.string.whatsApp))).create()
        )
        if (resources.getBoolean(R.bool.emailSupportEnabled)) {
            val supportEmail = servicesModel.getSupportEmail()
            if (supportEmail != null && !supportEmail.isBlank()) binding.speedDial.addActionItem(
                    (
                        styleSpeedDialItem(SpeedDialActionItem.Builder(R.id.fab_email,
                            R.drawable.email
                        ).setLabel(R.string.email))).create()
                )
        }
        if (resources.getBoolean(R.bool.callSupport)) binding.speedDial.addActionItem(
            (styleSpeedDialItem(SpeedDialActionItem.Builder(R.id.fab_support,
                R.drawable.phone
            ).setLabel(R.string.call_support))).create()
        )
        binding.speedDial.addActionItem(
            (styleSpeedDialItem(SpeedDialActionItem.Builder(R.id.fab_feedback,
                R.drawable.ic_feedback
            ).setLabel(R.string.send_comments))).create()
        )
        if (viewModelState.order!!.fetchDriverLocation) {
            drawable?.let {
                binding.speedDial.addActionItem(
                    (
                        styleSpeedDialItem(
                            SpeedDialActionItem.Builder(R.id.fab_driver, it).setLabel(R.string.call_driver)
                        )
                    ).create()
                )
            }
        }
    }

    /**
     * Runs the chosen dial action and then always closes the dial.
     */
    private fun handleSpeedDialAction(actionItem: SpeedDialActionItem) {
        when (actionItem.id) {
            // The dialog lists a single number: the order's service phone, or the general support
            // phone when that is null or empty. OrderDetailsDialogListener handles the choice.
            R.id.fab_support -> {
                val servicePhoneNumber = viewModelState.order!!.servicePhoneNumber
                val phoneNumbers: Array<CharSequence?> = if (servicePhoneNumber.isNullOrEmpty()) {
                    arrayOf(servicesModel.supportPhoneNumber)
                } else {
                    arrayOf(viewModelState.order!!.servicePhoneNumber!!)
                }
                val dialogBuilder = AlertDialog.Builder(mainActivity!!, R.style.dialogTheme)
                dialogBuilder.setTitle(getString(R.string.title_contact_us))
                dialogBuilder.setItems(phoneNumbers, OrderDetailsDialogListener(this))
                dialogBuilder.create().show()
            }
            R.id.fab_feedback -> {
                ViewRouter.instance.sendFeedback(mainActivity!!)
            }
            // Logs the contact to analytics and asks for CALL_PHONE with request code 0;
            // onCallPermissionResult above dials on grant. Without a worker number, only a
            // crash-log entry is written.
            R.id.fab_driver -> {
                if (viewModelState.order!!.workerPhoneNumber != null) {
                    Segment.driverContacted(viewModelState.orderUid!!, serviceObject)
                    permissionHelper.requestPermission(Manifest.permission.CALL_PHONE, 0)
                } else {
                    CrashlyticsLogger(TAG, ServicesModel.instance().isStaging)
                        .log("Worker Phone Number is Null : " + viewModelState.order!!.workerName + " ")
                }
            }
            R.id.fab_chat -> {
                // Both chat SDKs are checked on their own, so both open if both are initialized.
                if (servicesModel.freshChatInitialized) {
                    Freshchat.showConversations(mainActivity)
                }
                if (servicesModel.isDranebexChatInitialized) {
                    Dranebex.getInstance().open()
                }
            }
            R.id.fab_whatsapp -> {
                ShareIntentHelper.selectApp(App.Whatsapp)
                ShareIntentHelper.openApp(context)
            }
            R.id.fab_email -> {
                servicesModel.getSupportEmail()?.let {
                    ShareIntentHelper.sendEmail(context, arrayOf(it))
                }
            }
        }
        binding.speedDial.close()
    }

    /**
     * Undoes showMapFullScreen: gestures off, the map back in mapParent at the initial height, and
     * the page controls shown. It then turns tracking back on and redraws the markers so the
     * camera fits the points again. Nothing happens without an activity.
     */
    private fun restoreMapLayout() {

        if (mainActivity != null) {
            viewModelState.isExpanded = false

            dravirelMap.uiSettings.setMapToolbarEnabled(false)
            dravirelMap.uiSettings.setScrollGesturesEnabled(false)
            dravirelMap.uiSettings.setZoomGesturesEnabled(false)

            // The my-location layer is changed only when fine location is granted, since setting
            // it requires that permission.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                dravirelMap.isMyLocationEnabled = false
            }

            val layoutParams: ViewGroup.LayoutParams? =
                mapFragment.view?.layoutParams

            layoutParams?.height = viewModelState.initialMapHeight


            // The same map view moves between the two parents, so it must be removed before it is
            // added, and index 0 keeps it behind the other children.
            binding.mapLayout.removeView(binding.mapView)
            binding.mapParent.addView(binding.mapView, 0)

            binding.scrollView.visibility = View.VISIBLE
            binding.closeButton.visibility = View.GONE

            binding.etaLabel.visibility = View.VISIBLE
            binding.headerView.visibility = View.VISIBLE
            binding.speedDial.visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.supportOptions).visibility = View.VISIBLE

            viewModelState.trackDriverLocation = true

            updateMapMarkers()
        }
    }

    /**
     * Expands the map to screen height inside mapLayout, enables gestures and the toolbar, and
     * hides the scroll view, header, dial and support label. It does not change
     * trackDriverLocation.
     */
    internal fun showMapFullScreen() {
        if (mainActivity != null) {
            viewModelState.isExpanded = true

            dravirelMap.uiSettings.setMapToolbarEnabled(true)
            dravirelMap.uiSettings.setScrollGesturesEnabled(true)
            dravirelMap.uiSettings.setZoomGesturesEnabled(true)

            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                dravirelMap.isMyLocationEnabled = true
            }

            val layoutParams: ViewGroup.LayoutParams? = mapFragment.view?.layoutParams

            if (layoutParams != null) {
                layoutParams.height = Utilities.screenHeight
            }

            binding.mapParent.removeView(binding.mapView)
            binding.mapLayout.addView(binding.mapView, 0)

            binding.scrollView.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE

            binding.etaLabel.visibility = View.GONE
            binding.headerView.visibility = View.GONE
            binding.speedDial.visibility = View.GONE
            binding.root.findViewById<View>(R.id.supportOptions).visibility = View.GONE
        }
    }

    /**
     * A stale fragment ignores the callback, so the map then stays unready. Otherwise all gestures
     * and controls are switched off, keeping the small map static until the full-screen view turns
     * some of them on.
     */
    override fun onMapReady(map: GoogleMap) {
        if (isStale) {
            return
        }
        isMapReady = true
        dravirelMap = map
        // If this returns early, isMapReady and dravirelMap are already set, but the listeners
        // below are not attached.
        if (map.uiSettings == null) {
            return
        }
        map.uiSettings.setZoomGesturesEnabled(false)
        map.uiSettings.setCompassEnabled(false)
        map.uiSettings.setScrollGesturesEnabled(false)
        map.uiSettings.setRotateGesturesEnabled(false)
        map.uiSettings.setTiltGesturesEnabled(false)
        map.uiSettings.setIndoorLevelPickerEnabled(false)
        map.uiSettings.setMapToolbarEnabled(false)
        map.uiSettings.setZoomControlsEnabled(false)
        map.uiSettings.setMyLocationButtonEnabled(false)
        // A camera move started by a user gesture stops following the driver
        dravirelMap.setOnCameraMoveStartedListener { reason ->
            if (reason == 1) {
                viewModelState.trackDriverLocation = false
            }
        }
        // A map tap goes to MapClickListener with this fragment.
        dravirelMap.setOnMapClickListener(MapClickListener(this))
        // Markers are drawn here only if the view model has already finished loading; otherwise
        // they wait for a later updateMapMarkers call.
        if (orderDetailsViewModel.uiState.value is OrderDetailsState.Finished) {
            updateMapMarkers()
        }
    }

    override fun getScreenName(): String {
        return "Order Details"
    }

    /**
     * The receiver and EventBus are registered before the active-order check, so onStop's
     * unregistering always has a matching registration. Without an active order no timer starts.
     */
    override fun onStart() {
        super.onStart()

        val filter = IntentFilter()
        filter.addAction(ActionEnum.ACTION_UPDATE.key)

        mainActivity?.registerReceiver(
            receiver, filter
        )

        EventBus.getDefault().register(this)
        if (servicesModel.activeOrder == null) {
            return
        }

        startStatusTimer()

        viewModelState.trackDriverLocation = true
    }

    /**
     * Both countdowns are cancelled but kept, so the next start reuses the same objects.
     */
    override fun onStop() {
        if (driverLocationTimer != null) driverLocationTimer!!.cancel()
        if (statusTimer != null) statusTimer!!.cancel()

        mainActivity?.unregisterReceiver(
            receiver
        )

        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Reloads only for a broadcast carrying this screen's orderUid; a missing extra or another
     * order's uid is ignored.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val orderUid = intent.getStringExtra("orderUid")
            if (orderUid != null) {
                if (orderUid == viewModelState.orderUid) {
                    loadOrder(viewModelState.orderUid)
                }
            }
        }
    }

    /**
     * Delivered on the main thread, since it touches views. It hides the feedback row once
     * feedback is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submitFeedback: EventManager.SubmitFeedback) {
        binding.feedbackLayout.visibility = View.GONE
        EventManager.getInstance().updateNavBar(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_details_fragment,
            container,
            false
        )
        return binding.root
    }


    /**
     * viewModelState and navigation are set first because everything below reads them. Without an
     * active order the screen goes home and returns before any listener is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelState = orderDetailsViewModel.detailsState.value
        feedbackViewModelState = feedbackViewModel.feedbackData.value
        navigation = Navigation.findNavController(view)
        val activeOrder = servicesModel.activeOrder
        if (activeOrder != null) {
            viewModelState.order = activeOrder
            viewModelState.orderUid = activeOrder.uid
        } else {
            navigation.navigate(
                R.id.action_homeFragment, null, null)
            return
        }
        val type: String = arguments?.getString("TYPE") ?: ""
        // Only when opened from checkout with the auto-popup flag does it log an order-placed
        // event to Freshchat. If chat data exists but is not marked initialized, it also offers
        // chat onboarding.
        if (!type.isBlank()
            && type.equals(FragmentTypes.CHECKOUT.name, true)
            && resources.getBoolean(R.bool.freshChatAutoInitiatePopup)
        ) {
            val eventName = "Order Placed"
            val params: HashMap<String, Any> = HashMap()
            params["Order Id"] = servicesModel.activeOrder?.sequenceNumber.toString()
            params["Order Date"] = servicesModel.activeOrder?.createdOnString.toString()
            Freshchat.trackEvent(
                context!!, eventName, params
            )
            val freshChatData = servicesModel.getFreshChatData()
            if (freshChatData != null && freshChatData.isInitialized != true) {
                viewRouter.warnConfirm(
                    requireActivity(), R.string.support_freshchat, R.string.proceed
                ) {
                    // On confirm, it sends a tagged message, reads the user's restoreId and passes
                    // it to the view model with UserInfo.uid.
                    val message = FreshchatMessage().setTag(eventName)
                        .setMessage("Onboarding to chat facility :)")
                    Freshchat.sendMessage(context!!, message)
                    val restoreId = Freshchat.getInstance(context!!).user.restoreId
                    orderDetailsViewModel.handleEvent(
                        OrderDetailsAction.FreshChatOnboarding(
                            FreshchatParam(restoreId, UserInfo.uid, true)
                        )
                    )
                }
            }
        }
        (activity as MainActivity).refreshActiveOrders(null)

        // In single-store builds the order's store becomes the active service.
        if (resources.getBoolean(R.bool.singleStore)) {
            servicesModel.setActiveService(servicesModel.findProviderById(viewModelState.order!!.storeId))
        }
        viewModelState.applyColorFilter = resources.getBoolean(R.bool.applyColorFilter)
        // Returning false after handling tells the dial it did not consume the action, and
        // handleSpeedDialAction closes it itself.
        binding.speedDial.setOnActionSelectedListener { actionItem ->
            handleSpeedDialAction(actionItem)
            false
        }
        // The dial's word opens it as a tap on its button does.
        binding.root.findViewById<View>(R.id.supportOptions).setOnClickListener { binding.speedDial.mainFab.performClick() }
        binding.repeatOrder.setOnClickListener {
            repeatOrder()
        }
        binding.cancelOrderButton.setOnClickListener {
            cancelOrder()
        }
        binding.closeButton.setOnClickListener {
            restoreMapLayout()
        }
        binding.feedbackLayout.setOnClickListener {
            feedbackViewModel.onEvent(CallFeedbackAction.CallOrderFeedback(viewModelState.orderUid!!))
        }


        binding.orderDetailRecyclerView.layoutManager = LinearLayoutManager(activity)


        binding.referLayout.setVisibility(if (resources.getBoolean(R.bool.showReferOnOrderDetails)) View.VISIBLE else View.GONE)
        binding.referButton.setOnClickListener(ReferButtonClickListener(this, 7))
        // order was assigned from the active order above, so bindOrderDetails runs here.
        if (viewModelState.order != null)
            bindOrderDetails() else loadOrder(viewModelState.orderUid)
        // For in-store pickup orders, shows the store name or its address depending on
        // showStoreNotAddress, plus directions and opening hours.
        if (!viewModelState.order!!.isNotInStorePickup) {
            if (resources.getBoolean(R.bool.showStoreNotAddress)) {
                binding.storePickupLocation.text = viewModelState.order!!.providerName
                binding.storeLocationTitle.text = resources.getString(R.string.store)
            } else {
                binding.storePickupLocation.text = viewModelState.order!!.delivery.addressDetails
                binding.storeLocationTitle.text = resources.getString(R.string.store_location)
            }

            // Opens the delivery coordinates in any map app through a geo URI; a failure such as
            // no app handling it is only logged.
            binding.layoutDirections.setOnClickListener {
                try {
                    val uri = Uri.parse(
                        "geo:" + viewModelState.order!!.delivery.lat + "," + viewModelState.order!!.delivery.lon +
                            "?q=" + viewModelState.order!!.delivery.lat + "," + viewModelState.order!!.delivery.lon + "&z=30"
                    )
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    AppLogger.error(e.toString())
                }
            }

            // A null schedule clears the text, and an exception while reading or formatting it is
            // logged.
            try {
                binding.storeSchedules.text = viewModelState.order!!.getSchedule()?.let {
                    formatSchedule(
                        it
                    )
                }
            } catch (e: Exception) {
                AppLogger.error("Need to deploy from backend")
            }
        } else {
            binding.layoutStorePickup.visibility = View.GONE
            binding.layoutStoreSchedules.visibility = View.GONE
        }
        if (resources.getBoolean(R.bool.showCustomHeaderInOrderDetailsScreen)) {
            binding.titleText.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this, 3))

            // For Arabic the toolbar's back icon is auto-mirrored to point the right way in a
            // right-to-left layout.
            if (servicesModel.getDefaultLocale()
                    .language == "ar"
            ) {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
        // Both collections run in the view's lifecycle scope, so they stop when the view is
        // destroyed and start again with a new view.
        orderDetailsViewModel.uiState
            .onEach(OrderDetailsFragmentObserveViewModelClosure(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        feedbackViewModel.uiState
            .onEach(OrderDetailsFragmentObserveViewModelClosure2(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Cancelling asks for a reason, then sends it with the order. */
    private fun cancelOrder() {
        val dialog = CancelOrderDialog(requireActivity())
        // The confirm button's listener gets the dialog and a reason listener holding this
        // fragment.
        dialog.confirmButton.setOnClickListener(CancelReasonClickListener(dialog, CancelOrderReasonListener(dialog, this)))
        dialog.show2()
    }

    /** Calls the store about the order. */
    fun contactSupport() {
        // Dials servicePhoneNumber directly, with no fallback to the support number, unlike the
        // fab_support action, then logs the contact.
        ShareIntentHelper.dial(requireActivity(), viewModelState.order!!.servicePhoneNumber)
        Segment.supportContacted(viewModelState.orderUid!!, serviceObject)
    }

    /**
     * orderUid must be non-null. The result reaches the screen through the uiState collection set
     * up in onViewCreated.
     */
    fun loadOrder(orderUid: String?) {
        orderDetailsViewModel.handleEvent(OrderDetailsAction.GetOrderDetails(orderUid!!, false))
    }
}
