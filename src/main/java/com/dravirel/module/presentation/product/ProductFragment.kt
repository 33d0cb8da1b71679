/*
 * Shows one product's details screen and turns the user's taps into basket changes: plus, minus
 * and add-to-order buttons, customization choices, favorite and notify-me toggles. The screen runs
 * in one of two modes, chosen by ServicesModel.addToOrderOnProductView. Without it, every plus or
 * minus goes straight to the basket through servicesModel().addToCart. With it, a local count in
 * viewModelState.itemsQty is edited and only the add-to-order bar sends it. The setup order
 * matters: onCreate fills the shared ProductDataState from the arguments, onViewCreated binds the
 * views and reads the remaining arguments before its first updateViewState call, and
 * observeViewModel then reacts to action results from ProductViewModel. updateViewState is the
 * single place that redraws the add buttons, counts and total price after any change.
 */
package com.dravirel.module.presentation.product

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.base.MenuClickListener
import com.ixvarel.R
import com.bumptech.glide.Glide
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.ProductFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationGroup
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.NonScrollingManager
import com.dravirel.module.utils.Utilities
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.homeblock.DebouncedClickListener
import app.homeblock.ItemClickListener
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.product.sheets.ProductAction
import app.product.sheets.ProductInfoPopup
import app.product.sheets.ProductCustomizationAdapter
import app.product.sheets.ProductDataState
import app.product.sheets.ProductImagePagerAdapter
import app.product.sheets.ProductReplaceSheet
import app.product.sheets.ProductSheetState

@AndroidEntryPoint
class ProductFragment : HiltProductFragment(FragmentTypes.PRODUCT) {

    /**
     * Scoped to this fragment, so the same view model and its uiState object outlive view
     * re-creation while the fragment lives.
     */
    internal val viewModel: ProductViewModel by viewModels()

    companion object {}

    /**
     * Assigned in onCreateView; any access before that, or from a click after the view is gone,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductFragmentBinding

    /**
     * Holds the object returned by viewModel.uiState.value in onCreate, so writes made here
     * (product, itemsQty, flags) land on that same state object.
     */
    lateinit var viewModelState: ProductDataState

    init {
        // Read once at construction: in add-to-order mode the back button and the navigation bar
        // are turned off for this screen.
        setBackEnabled(!ServicesModel.instance().addToOrderOnProductView)
        setShowNavBar(!ServicesModel.instance().addToOrderOnProductView)
    }

    override fun getTitle(): String? {
        return "Product Details"
    }

    /**
     * Adds one unit: in basket mode it asks the cart for itemsOrdered + 1; in add-to-order mode it
     * only raises the local count.
     */
    fun onAddClick() {
        // Ignored for out-of-stock products and for single-selection products that are already
        // chosen, so a second tap cannot add another unit.
        if (viewModelState.product!!.isOutOfStock() || (viewModelState.product!!.isSingleSelection() && viewModelState.product!!.isItemSelected())) return
        if (!servicesModel().addToOrderOnProductView) {
            if (
                servicesModel().addToCart(
                    requireActivity(),
                    viewModelState.product!!,
                    viewModelState.product!!.itemsOrdered + 1,
                    viewModelState.sourceCollection
                ) { updateViewState() }
            ) {
                // Runs only when the cart accepted the new quantity at once; the lambda above
                // repeats the redraw if acceptance comes later.
                updateViewState()
                EventManager.instance.updateGridItem(viewModelState.product!!.id)
                EventManager.instance.updateCart()
            }
        } else {
            // The local count stops at whichever is smaller of stock and maxQty1; e.g. stock 5,
            // maxQty1 3, itemsQty 3 stays 3, yet the view still redraws.
            if (viewModelState.itemsQty < viewModelState.product!!.stock && viewModelState.itemsQty < viewModelState.product!!.maxQty1) {
                viewModelState.itemsQty = viewModelState.itemsQty + 1
            }
            updateViewState()
        }
    }

    /**
     * The view and the grid/cart events update only when the cart accepts the quantity (now, or once
     * the user agreed to clear another store's basket); navigation up happens only then as well.
     */
    fun addToCart(popOnAddToCart: Boolean) {
        // Without add-to-order mode + and - already wrote the count to the basket: keep it (at least one).
        val quantity = if (servicesModel().addToOrderOnProductView) viewModelState.itemsQty else maxOf(viewModelState.product!!.itemsOrdered, 1)
        // updateViewState runs before the grid/cart events and navigateUp comes last, so the
        // redraw touches a view that still exists; view?. skips navigation if the view is already
        // gone.
        if (
            servicesModel().addToCart(
                requireActivity(),
                viewModelState.product!!,
                quantity,
                viewModelState.sourceCollection
            ) { updateViewState(); if (popOnAddToCart) view?.findNavController()?.navigateUp() }
        ) {
            updateViewState()
            EventManager.instance.updateCart()
            EventManager.instance.updateGridItem(viewModelState.product!!.id)
            if (popOnAddToCart) {
                view?.findNavController()?.navigateUp()
            }
        }
    }

    /**
     * Entry point of the bottom add-to-order bar; a customizable product must pass both the
     * mandatory-section and minimum-selection checks before anything is added.
     */
    fun onAddToOrderClick() {
        if (viewModelState.product!!.isOutOfStock()) return

        if (viewModelState.product!!.hasCustomizations()) {
            // A null or empty message means every mandatory section is filled; any other text is
            // shown to the user and nothing is added.
            var textMesg = viewModelState.product!!.checkForMandatorySection(requireActivity())
            if (textMesg.isNullOrEmpty()) {
                // Passing null checks the minimum limits across the whole product rather than for
                // one tapped item.
                textMesg = viewModelState.product!!.checkMinimumSelectionLimit(requireActivity(), null)
                if (textMesg.isEmpty()) {
                    // A customizable product always leaves the screen after a successful add.
                    addToCart(true)
                } else {
                    Utilities.showMessage(textMesg)
                }
            } else {
                Utilities.showMessage(textMesg)
            }
        } else {
            // A plain product leaves the screen only if the popOnAddToOrder resource flag is set.
            addToCart(resources.getBoolean(R.bool.popOnAddToOrder))
        }
    }

    /**
     * Gift-wrap products keep only the basic add-to-order UI; favorites, related lists, additives
     * and the customization list are hidden.
     */
    fun hideGiftWrapViews() {
        if (viewModelState.product!!.isGiftWrapProduct()) {
            binding.favoriteLayout.visibility = View.GONE
            binding.recommendedProducts.visibility = View.GONE
            binding.relatedProducts.visibility = View.GONE
            binding.relatedSubcategories.visibility = View.GONE
            binding.relatedSupplier.visibility = View.GONE
            binding.additivesButton.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
            binding.customizationLayout.visibility = View.GONE
        }
    }

    /**
     * Collects action results from the view model in the view lifecycle scope, so collection stops
     * when the view is destroyed; it is started at the end of onViewCreated, after the bindings it
     * touches are set up.
     */
    fun observeViewModel() {
        viewModel.actionState
            .onEach { state ->
                when (state) {
                    is ProductSheetState.Loading -> showLoading(state.progressBarState)
                    is ProductSheetState.Error -> showError(state.uiComponent, state.type)
                    is ProductSheetState.Empty -> ViewRouter.instance.showSnack(
                        requireActivity(),
                        resources.getString(R.string.notify_stock_note)
                    )

                    is ProductSheetState.Idle -> {
                        // Idle follows a favorite toggle: the icon is redrawn and the other lists
                        // are told to refresh this product id.
                        updateFavoriteIcon()
                        EventManager.instance.updateFavorites(viewModelState.product!!.id)
                    }

                    is ProductSheetState.Content -> updateNotifyIcon()
                    is ProductSheetState.Hidden -> updateViewState()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Redraws the add buttons, the item count and the total price from product and itemsQty; it
     * needs binding, product and serviceObject to be set, which onViewCreated ensures before its
     * first call.
     */
    internal fun updateViewState() {
        // A copy holds no more than its basket line now does: none once the line was removed in the basket or its choices changed there.
        viewModelState.product!!.run { basketLine?.let { itemsOrdered = if (holdsOf(servicesModel().cart)) minOf(itemsOrdered, it.itemsOrdered) else 0 } }
        // isEditable comes from the arguments (default false); when false, every add/remove
        // control is hidden and only the price bar below is updated.
        if (viewModelState.isEditable) {
            binding.addButtonLayout.visibility = View.VISIBLE

            // Out of stock state
            if (viewModelState.product!!.isOutOfStock()) {
                // Out of stock: the add button stays visible but is dimmed, relabelled and given
                // the out-of-stock background.
                binding.addItem.alpha = 0.7f
                binding.addItem.text = getString(R.string.out_of_stock)
                binding.addItem.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.outOfStockTextColor
                    )
                )
                binding.addButtonLayout.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.add_item_product_background_oos
                )
            } else if (viewModelState.product!!.isItemSelected()) {
                binding.addItem.visibility = View.GONE
                binding.itemCount.text = viewModelState.product!!.itemsCount()

                binding.addItem1.visibility = View.GONE
                binding.itemCount1.text = viewModelState.product!!.itemsCount()

                // The showNavBar resource decides whether the add layouts are restyled as selected
                // or hidden entirely.
                if (resources.getBoolean(R.bool.showNavBar)) {
                    binding.addButtonLayout.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.add_item_product_background_selected
                    )
                    binding.addButtonLayout1.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.add_item_product_background_selected
                    )
                } else {
                    binding.addButtonLayout.visibility = View.GONE
                    binding.addButtonLayout1.visibility = View.GONE
                }
                if (!servicesModel().addToOrderOnProductView) {
                    binding.addRemove.visibility = View.VISIBLE
                    binding.addRemove1.visibility = View.VISIBLE
                } else {
                    binding.addRemove.visibility = View.GONE
                    binding.addRemove1.visibility = View.GONE
                }
            } else {
                // Reset to default styles when deselected
                binding.addItem.alpha = 1f
                // Not selected: both add buttons return to the add-to-basket label at full
                // opacity; in basket mode the +/− controls are hidden.
                binding.addItem.text = getString(R.string.add_to_basket)
                binding.addItem.visibility = View.VISIBLE
                binding.addItem1.alpha = 1f
                binding.addItem1.text = getString(R.string.add_to_basket)
                binding.addItem1.visibility = View.VISIBLE

                if (!servicesModel().addToOrderOnProductView) {
                    binding.addRemove.visibility = View.GONE
                    binding.addRemove1.visibility = View.GONE
                }
                if (resources.getBoolean(R.bool.showNavBar)) {
                    binding.addButtonLayout.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.add_item_product_background
                    )
                    binding.addButtonLayout1.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.add_item_product_background
                    )
                } else {
                    binding.addButtonLayout.visibility = View.GONE
                    binding.addButtonLayout1.visibility = View.GONE
                }
            }
        } else {
            binding.addButtonLayout.visibility = View.GONE
            binding.addRemove.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }
        // Runs before the price is read, so totalPrice reflects the basket as it stands after this
        // change.
        servicesModel().calculateBasket()

        // The count shown and multiplied is the basket quantity in basket mode and the local
        // itemsQty in add-to-order mode.
        var totalPrice = 0.0
        var totalItems = 0

        // Calculate items count
        if (!servicesModel().addToOrderOnProductView) {
            binding.itemCount.text = viewModelState.product!!.itemsCount(viewModelState.product!!.itemsOrdered) // Pass quantity
            binding.itemCount1.text = viewModelState.product!!.itemsCount(viewModelState.product!!.itemsOrdered)

            // Unit price and items ordered
            totalPrice = viewModelState.product!!.totalPrice
            totalItems = viewModelState.product!!.itemsOrdered
        } else {
            binding.itemCount.text = viewModelState.product!!.itemsCount(viewModelState.itemsQty)
            binding.itemCount1.text = viewModelState.product!!.itemsCount(viewModelState.itemsQty)
            totalPrice = viewModelState.product!!.totalPrice
            totalItems = viewModelState.itemsQty
        }

        // Out of stock: grey out the add-to-order bar
        if (viewModelState.product!!.isOutOfStock()) {
            // Out of stock: the bar loses its price, view-order text and +/− controls, turns grey,
            // shows the out-of-stock text and stops taking clicks.
            binding.addRemove.visibility = View.GONE
            binding.viewOrderTextView.visibility = View.GONE
            binding.totalPrice.visibility = View.GONE
            binding.addToOrderLayout.setBackgroundResource(R.drawable.bg_bottombar_grey)
            binding.addToOrderLayout.setBackgroundResource(R.drawable.bg_bottombar_grey)
            binding.outOfStockTextView.visibility = View.VISIBLE
            binding.addToOrderLayout.isEnabled = false
        }


        // Update Price
        binding.totalPrice.text =
            Utilities.getCurrencyFormatter(context, viewModelState.serviceObject!!.currency, false).format(
                totalPrice * totalItems // Calculate final total
            )
    }

    /**
     * Removes one unit: basket mode sends itemsOrdered − 1 to the cart with no deferred callback;
     * add-to-order mode lowers the local count.
     */
    fun onRemoveClick() {
        if (!servicesModel().addToOrderOnProductView) {
            if (
                servicesModel().addToCart(
                    requireActivity(),
                    viewModelState.product!!,
                    viewModelState.product!!.itemsOrdered - 1,
                    viewModelState.sourceCollection,
                    null
                )
            ) {
                updateViewState()
                EventManager.instance.updateGridItem(viewModelState.product!!.id)
                EventManager.instance.updateCart()
            }
        } else {
            // The local count is only lowered when above zero, so it never drops below zero; at
            // zero the tap does nothing at all.
            if (viewModelState.itemsQty > 0) {
                viewModelState.itemsQty = viewModelState.itemsQty - 1
                if (viewModelState.itemsQty < 0) {
                    viewModelState.itemsQty = 0
                }
                updateViewState()
            }
        }
    }

    /**
     * Filled icon with the detail color and a selected layout for favorites, border icon with the
     * empty color otherwise; Glide is given the application context.
     */
    internal fun updateFavoriteIcon() {
        if (viewModelState.product!!.isFavorite) {
            Glide.with(requireActivity().applicationContext).load(R.drawable.ic_favorite_filled)
                .into(binding.favorite)
            binding.favorite.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.productDetailIconColor)
            )
            binding.favoriteLayout.isSelected = true
        } else {
            Glide.with(requireActivity().applicationContext).load(R.drawable.ic_favorite_border)
                .into(binding.favorite)
            binding.favorite.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.favoriteEmptyColor)
            )
            binding.favoriteLayout.isSelected = false
        }
    }

    /**
     * The notify-me button appears only when the feature is on, the product is out of stock and
     * the app runs as a single store; the icon and selected state then follow isNotifyMeProduct.
     */
    internal fun updateNotifyIcon() {
        if (servicesModel().enableNotifyMe && viewModelState.product!!.isOutOfStock() && servicesModel().singleStore) {
            binding.notifyLayout.visibility = View.VISIBLE

            if (viewModelState.product!!.isNotifyMeProduct()) {
                Glide.with(requireActivity().applicationContext)
                    .load(R.drawable.ic_notify_me_active)
                    .into(binding.notify)
                binding.notify.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.productDetailIconColor)
                )
                binding.notifyLayout.isSelected = true
            } else {
                Glide.with(requireActivity().applicationContext)
                    .load(R.drawable.ic_notify_me)
                    .into(binding.notify)
                binding.notify.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.favoriteEmptyColor)
                )
                binding.notifyLayout.isSelected = false
            }
        } else {
            binding.notifyLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any argument is read, because the argument values below are written into
        // this state object.
        viewModelState = viewModel.uiState.value
        // The source collection arrives as JSON and is parsed with Gson into CollectionData; with
        // no such argument the previous value stays.
        arguments?.getString("collectionData")?.let {
            viewModelState.sourceCollection = Gson().fromJson(
                it,
                CollectionData::class.java
            )
        }

        // The product is read as a Serializable argument under this exact key; if it is missing,
        // any product already held in the state is kept.
        val product: MenuItemObject? = arguments?.getSerializable("productViewModel.dataState.value.product") as MenuItemObject?


        product?.let {
            viewModelState.product = it
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through DataBindingUtil so binding.model and the other binding fields can be
        // set in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_fragment, container, false)
        return binding.root
    }

    override fun onPause() {
        // The cart is saved whenever the screen pauses, before the superclass pause.
        servicesModel().saveCartToStorage(context)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started and unregistered in onStop, so updateCart receives events
        // only in that window.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Set model for data binding
        binding.model = servicesModel()
        binding.executePendingBindings()
        // For an Arabic default locale the flow layout's horizontal bias is set to 1.0, which
        // moves its items to the end side.
        if (servicesModel().defaultLocale.language.equals("ar", ignoreCase = true)) {
            binding.flow.setHorizontalBias(1.0f)
        }
        
        // Configure UI based on settings and product data
        if (servicesModel().addToOrderOnProductView) {
            // In add-to-order mode the local count starts at the basket quantity, or at 1 when
            // nothing is ordered yet.
            if (viewModelState.product!!.itemsOrdered == 0) {
                viewModelState.itemsQty = 1
            } else {
                viewModelState.itemsQty = viewModelState.product!!.itemsOrdered
            }
        }
        
        // The favorite flag is rebuilt from the stored favorite ids each time the view is created.
        viewModelState.product!!.isFavorite = servicesModel().favoriteIds.contains(viewModelState.product!!.id)
        binding.favoriteLayout.visibility = if (servicesModel().singleStore) View.VISIBLE else View.GONE
        
        // Logged-out users see neither button, even when the single-store check above made
        // favorites visible.
        if (Utilities.isLoggedIn()) {
            updateFavoriteIcon()
            updateNotifyIcon()
        } else {
            binding.notifyLayout.visibility = View.GONE
            binding.favoriteLayout.visibility = View.GONE
        }
        
        // Show promo label
        if (Utilities.isEmpty(viewModelState.product!!.promoTag)) {
            binding.promoTag.visibility = View.GONE
        } else {
            binding.promoTag.visibility = View.VISIBLE
            binding.promoTag.text = viewModelState.product!!.promoTag
        }
        
        // Set up button click listeners
        binding.add.setOnClickListener { 
            onAddClick() 
        }
        binding.add1.setOnClickListener { 
            onAddClick() 
        }
        binding.addItem.setOnClickListener { 
            onAddClick() 
        }
        binding.addItem1.setOnClickListener { 
            onAddClick() 
        }
        binding.remove.setOnClickListener { 
            onRemoveClick() 
        }
        binding.remove1.setOnClickListener { 
            onRemoveClick() 
        }

        // Debounced, so a fast double tap cannot send the product to the cart twice.
        binding.addToOrderLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                onAddToOrderClick()
            }
        })

        // Set up additional buttons
        if (!viewModelState.product!!.additives.isNullOrEmpty() || !viewModelState.product!!.allergens.isNullOrEmpty()) {
            binding.additivesButton.visibility = View.VISIBLE
        } else {
            binding.additivesButton.visibility = View.GONE
        }

        binding.additivesButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                ProductInfoPopup(requireActivity(), viewModelState.product!!).show2()
            }
        })

        // Set up favorite & notify me layouts
        if (resources.getBoolean(R.bool.singleStore)) {
            binding.favoriteLayout.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.onAction(ProductAction.ToggleFavorite) // ViewModel handles change and icon update triggers
                }
            })

            binding.notifyLayout.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.onAction(ProductAction.ToggleNotify(!viewModelState.product!!.isNotifyMeProduct())) // Toggle and call
                }
            })
        }

        // Read the editable and show-store flags from arguments
        viewModelState.isEditable = requireArguments().getBoolean("isEditable", false)
        viewModelState.showStore = requireArguments().getBoolean("showStore", false)

        // serviceObject must be set before updateViewState runs, since the total price is
        // formatted in its currency.
        viewModelState.serviceObject = viewModelState.product!!.service!!

        // Price
        binding.priceText.text = viewModelState.product!!.getPriceWithCustomization(requireActivity())

        // Discount
        if (viewModelState.product!!.discountLabel != null) {
            binding.discount.visibility = View.VISIBLE
            binding.discount.text = viewModelState.product!!.discountLabel
        } else {
            binding.discount.visibility = View.GONE
        }

        // A striked price is shown only when the product gives a label for it; the flag adds
        // strike-through to whatever paint flags are already set.
        if (viewModelState.product!!.getStrikedPriceLabel(context) != null) {
            binding.strikedPrice.text = viewModelState.product!!.getStrikedPriceLabel(context)
            binding.strikedPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            binding.strikedPrice.visibility = View.GONE
        }

        // The unit label needs both a value and the showUnitType resource flag.
        if (viewModelState.product!!.unitLabel == null || !resources.getBoolean(R.bool.showUnitType)) {
            binding.unitType.visibility = View.GONE
        } else {
            binding.unitType.text = viewModelState.product!!.unitLabel
            binding.unitType.visibility = View.VISIBLE
        }

        if (viewModelState.product!!.itemDescription.isNullOrEmpty()) {
            binding.description.visibility = View.GONE // Hide the see-more description
        } else {
            // With the HTML flag, the description is rendered into a plain TextView; otherwise it
            // goes, as plain text, into the expandable see-more view.
            if(resources.getBoolean(R.bool.enableHtmlDescriptionOnProductView)){
                binding.descriptionTv.visibility = View.VISIBLE
                binding.descriptionTv.text = Utilities.fromHtml(viewModelState.product!!.itemDescription)
                binding.description.visibility = View.GONE // Hide the see-more description
            } else{
                binding.description.visibility = View.VISIBLE
                binding.description.seeMoreText = resources.getString(R.string.seeMore)
                binding.description.seeLessText = resources.getString(R.string.seeLess)
                binding.description.setContent(Utilities.fromHtml(viewModelState.product!!.itemDescription).toString() + "")
            }
        }

        if (viewModelState.product!!.specialNote.isNullOrEmpty()) {
            binding.specialNote.visibility = View.GONE
        } else {
            binding.specialNote.visibility = View.VISIBLE
            binding.specialNote.text = viewModelState.product!!.specialNote
        }

        binding.label.text = viewModelState.product!!.itemLabel

        // The whole image area follows the service's hideImages setting.
        binding.images.visibility =
            if (viewModelState.serviceObject!!.hideImages) View.GONE else View.VISIBLE


        // Product image
        val transitionName: String? = arguments?.getString("transitionName")

        // The transition name from the arguments is handed to the pager adapter so the opening
        // image can take part in a shared-element transition.
        binding.imagePager.adapter = ProductImagePagerAdapter(
            activity = mainActivity() as MyAppCompatActivity,
            product = viewModelState.product!!,
            sourceCollection = viewModelState.sourceCollection,
            transitionName = transitionName
        )
        binding.indicator.setupWithViewPager(binding.imagePager, false)

        // Page indicator only for more than one image
        binding.indicator.visibility =
            if (viewModelState.product!!.images.size > 1) View.VISIBLE else View.GONE

        // Hide prices for unverified users
        val verifiedUser = servicesModel().verifiedUser

        // Prices are hidden only when a user exists and is explicitly unverified; a null
        // verifiedUser leaves them shown.
        if (verifiedUser?.verified == false) {
            binding.priceText.visibility = View.GONE
            binding.strikedPrice.visibility = View.GONE
            binding.discount.visibility = View.GONE
        }

        // Customizations
        if (!viewModelState.product!!.customizationItems.isNullOrEmpty()) {
            // The adapter gets a new ArrayList of the product's items, so changes to that list do
            // not reach the product's own list.
            val mSectionsAdapter = ProductCustomizationAdapter(
                activity = requireActivity(),
                list = ArrayList(viewModelState.product!!.customizationItems),
                serviceObject = viewModelState.serviceObject!!,
            )

            binding.customizations.adapter = mSectionsAdapter
            binding.customizations.visibility = View.VISIBLE

            // The list uses NonScrollingManager, as it sits inside the page's own scroller.
            val mLayoutManager = NonScrollingManager(context)
            binding.customizations.layoutManager = mLayoutManager

            // Each tap on a customization either opens a replace sheet for a full group or applies
            // the change directly and rechecks the selection limits.
            mSectionsAdapter.listener = object : ItemClickListener<ProductCustomizationItem> {
                override fun click(item: ProductCustomizationItem?) {
                    // Only allow interaction if the product is not out of stock
                    if (viewModelState.product!!.isOutOfStock() || item == null) {
                        return
                    }

                    // Find the parent group info for the sheet
                    // Try to get the header from the displayed items
                    val displayedItems = mSectionsAdapter.displayedItems
                    val groupIndex = AtomicReference<Int?>(0)
                    var groupHeader: ProductCustomizationGroup? = null

                    // Finds the group header whose label matches the tapped item's group; the loop
                    // does not stop early, so the last matching header and its index win.
                    displayedItems.forEachIndexed { i, element ->
                        if (element is ProductCustomizationGroup && element.label == item.groupName) {
                            groupHeader = element
                            groupIndex.set(i)
                        }
                    }

                    val canReplace: Boolean
                    var replaceGroup: ProductCustomizationGroup? = null
                    var maxQty = 0
                    var customizationItems: List<ProductCustomizationItem>? = null

                    replaceGroup = groupHeader

                    // Replacing is offered only for a found group, when the product was opened
                    // from the basket and the showProductReplaceSheet flag is set.
                    canReplace =
                        if (replaceGroup != null && viewModelState.sourceCollection?.getType() == CollectionData.Type.BASKET && resources.getBoolean(
                                R.bool.showProductReplaceSheet
                            )
                        ) {
                            // Check if it's a single selection type (Radio or Dropdown)
                            maxQty =
                                if (replaceGroup.isMandatory && replaceGroup.minQuantity == 0) { // radio buttons or dropdown
                                    1
                                } else {
                                    replaceGroup.minQuantity
                                }
                            // The other selected items of the group; the tapped item is left out
                            // by comparing legacyId.
                            customizationItems =
                                replaceGroup.items?.filter { (it as ProductCustomizationItem).isSelected && item.legacyId != it.legacyId }

                            (maxQty == replaceGroup.maxQuantity
                                    && customizationItems != null
                                    && customizationItems.size == maxQty
                                    && maxQty > 0)
                        } else {
                            false
                        }

                    if (canReplace) {
                        // Starts at (-1, -1) and is shared with both objects passed to the sheet,
                        // which can read and write it.
                        val selectedIndexes = AtomicReference<Pair<Int, Int>?>(Pair(-1, -1))

                        if (customizationItems != null) {
                            val replaceSheet = ProductReplaceSheet(
                                ArrayList(customizationItems),
                                ProductFragmentOnViewCreatedClickClosure12x3x1(
                                    selectedIndexes,
                                    this@ProductFragment,
                                    item,
                                    mSectionsAdapter,
                                    groupIndex
                                ),
                                ProductFragmentOnViewCreatedClickClosure12x3x2(
                                    this@ProductFragment,
                                    item,
                                    mSectionsAdapter,
                                    selectedIndexes
                                )
                            )
                            // Tagged with this class's name on the parent fragment manager.
                            replaceSheet.show(parentFragmentManager, javaClass.name)
                        }
                    } else {
                        // Check for maximum selection limit first
                        val maxLimitMessage =
                            viewModelState.product!!.checkMaximumSelectionLimit(
                                requireActivity()
                            )

                        if (!maxLimitMessage.isNullOrEmpty()) {
                            viewModelState.product!!.decrementItem(item)
                            Toast.makeText(
                                ServicesModel.instance().currentActivity,
                                maxLimitMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Then check for minimum selection limit only if maximum limit is not reached
                            val minLimitMessage =
                                viewModelState.product!!.checkMinimumSelectionLimit(
                                    requireActivity(),
                                    item
                                )
                            // A minimum-limit message is shown as a toast only if the product is
                            // already in the cart; the view is redrawn either way.
                            if (minLimitMessage.isNotEmpty()) {
                                if (servicesModel().cart.contains(viewModelState.product)) {
                                    Toast.makeText(
                                        ServicesModel.instance().currentActivity,
                                        minLimitMessage,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                updateViewState()
                            }
                        }


                        // + and − already wrote the count to the basket: it moves to the line with the choices now shown.
                        if (!servicesModel().addToOrderOnProductView && viewModelState.product!!.itemsOrdered > 0 && servicesModel().addToCart(
                                requireActivity(), viewModelState.product!!, viewModelState.product!!.itemsOrdered, viewModelState.sourceCollection, null)
                        ) {
                            updateViewState()
                            EventManager.instance.updateGridItem(viewModelState.product!!.id)
                            EventManager.instance.updateCart()
                        }

                        // Update the price immediately
                        binding.priceText.text = viewModelState.product!!.getPriceWithCustomization(
                            requireActivity()
                        )

                        // Also update the item's count delta/label
                        mSectionsAdapter.notifyItemChanged(
                            mSectionsAdapter.displayedItems.indexOf(
                                item
                            )
                        )
                    }
                }
            }
        } else {
            // Without customizations, the second add layout, which sits with the customization
            // list, is hidden as well.
            binding.customizations.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }

        // Related items
        val data1 = viewModel.getRecommendedProducts()
        var label: String = getString(R.string.recommeded_for_you)
        binding.relatedProducts.bindItems(
            label,
            data1,
            CollectionData(
                "related_products",
                label,
                CollectionData.Type.RECOMMENDATION
            ),
            false
        )
        binding.relatedProducts.visibility = if (data1.size > 0) View.VISIBLE else View.GONE

        // The showSameSubCategoriesInsteadCategories flag decides whether related items come from
        // the same subcategory or the same category.
        val data2 = viewModel.getRelatedProducts(resources.getBoolean(R.bool.showSameSubCategoriesInsteadCategories))
        label = getString(R.string.related_cateogries)
        binding.relatedSubcategories.bindItems(
            label,
            data2,
            CollectionData("same_categories", label, CollectionData.Type.RECOMMENDATION),
            false
        )
        // This section also needs the showSameCategoriesAndBrand flag.
        binding.relatedSubcategories.visibility = if (resources.getBoolean(R.bool.showSameCategoriesAndBrand) && data2.size > 0) View.VISIBLE else View.GONE

        label = getString(R.string.recommended_products)
        binding.recommendedProducts.bindItems(
            label,
            servicesModel().recommendedProduct,
            CollectionData("recommended_products", label, CollectionData.Type.RECOMMENDATION),
            false
        )
        // Recommended products come from the services model rather than the view model, and need
        // no resource flag.
        binding.recommendedProducts.visibility = if (!servicesModel().recommendedProduct.isEmpty()) View.VISIBLE else View.GONE

        // Related brand
        val data4 = viewModel.getSameBrandProducts()
        label = getString(R.string.same_brand)
        binding.relatedSupplier.bindItems(
            label,
            data4,
            CollectionData("related_brand", label, CollectionData.Type.RECOMMENDATION),
            false
        )
        // The same-brand section also needs the showSameBrand flag.
        binding.relatedSupplier.visibility = if (resources.getBoolean(R.bool.showSameBrand) && data4.size > 0) View.VISIBLE else View.GONE

        // bind also tags
        if (viewModelState.product!!.tags.isNullOrEmpty() || !resources.getBoolean(R.bool.showTags)) {
            binding.tags.visibility = View.GONE
        } else {
            binding.tags.visibility = View.VISIBLE
            // The character class removes every '[', ']' and '.' from the list's text; e.g.
            // [vegan, organic] → "vegan, organic".
            val regex = "[\\[.\\]]".toRegex()
            val replacedString = regex.replace(viewModelState.product!!.tags.toString(), "")
            binding.tags.text = replacedString
        }

        // animate the scroller once the data is bound
        binding.scroller.post {
            val view: View? = binding.scroller.getChildAt(0)
            val diff: Int =
                view?.bottom?.minus(binding.scroller.height + binding.scroller.scrollY) ?: 0
            val animator: ObjectAnimator = ObjectAnimator.ofInt(
                binding.scroller, "scrollY",
                diff
            )
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 200
            animator.start()
        }

        // The first full redraw; it needs isEditable and serviceObject, which are set above.
        updateViewState()

        // A single-store app hides the title; otherwise it shows the service's label.
        if (servicesModel().singleStore) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = viewModelState.serviceObject!!.itemLabel
            binding.title.visibility = View.VISIBLE
        }

        // The navigation bar is updated as shown only outside add-to-order mode, matching the init
        // block.
        if(!servicesModel().addToOrderOnProductView) {
            EventManager.instance.updateNavBar(true)
        } else{
            EventManager.instance.updateNavBar(false)
        }

        // Every edit is written straight to product.specialInstructions, so no save step is
        // needed.
        binding.specialInstructions.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModelState.product!!.specialInstructions =
                    binding.specialInstructions.text.toString()
            }
        })
        if (viewModelState.product!!.hasSpecialInstructions) {
            binding.layoutSpecialInstruction.visibility = View.VISIBLE
            // setText runs after the watcher is attached, so the watcher writes the same text back
            // once.
            binding.specialInstructions.setText(viewModelState.product!!.specialInstructions)
        } else {
            binding.layoutSpecialInstruction.visibility = View.GONE
        }

        // Runs after updateViewState and overrides its visibility for addButtonLayout: in
        // add-to-order mode both add layouts are hidden.
        if (!servicesModel().addToOrderOnProductView) {
            binding.addButtonLayout.visibility = View.VISIBLE
        } else {
            binding.addButtonLayout.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }

        if (viewModelState.showStore) {
            binding.viewStoreButton.visibility = View.VISIBLE
        } else {
            binding.viewStoreButton.visibility = View.GONE
        }

        // The store button is handled by MenuClickListener with the value 9.
        binding.viewStoreButton.setOnClickListener(MenuClickListener(this, 9))

        val additionalInfo = viewModelState.product?.additionalInformation
        binding.additionalInfoLabel.visibility =
            if (additionalInfo != null && additionalInfo.isNotBlank()) View.VISIBLE else View.GONE
        // The text is always set, even to the string form of a null value, but the label is shown
        // only for non-blank text.
        binding.additionalInfoLabel.text = additionalInfo.toString()

        // Runs after all other visibility settings so that gift-wrap products end up with those
        // views hidden.
        hideGiftWrapViews()
        // Started last, once every view it updates has been bound.
        observeViewModel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        binding.relatedProducts.onUpdateItemEvent(event)
        binding.relatedSupplier.onUpdateItemEvent(event)
        binding.relatedSubcategories.onUpdateItemEvent(event)
    }
}
