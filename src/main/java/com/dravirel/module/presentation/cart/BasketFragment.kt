/*
 * Shows the basket for one service and drives checkout from it. onViewCreated picks activeService
 * (the cart's service, else the active one), binds the item lists once and wires the checkout bar.
 * refreshBasketViews then recalculates the basket and rewrites notes, totals and lists. It runs
 * from onResume, from the clear-cart confirmation and from EventBus item updates. The bus
 * registration lasts from onStart to onStop, and every refresh ends in updateEmptyState so the
 * empty layout wins when the cart has nothing in it.
 */
package com.dravirel.module.presentation.cart

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.callback.SplashUpdateRestartListener
import clicks.FragmentClickListener
import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.BasketFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.validator.ValidatorHelper
import app.dialog.NokAlertDialog
import app.homeblock.DebouncedClickListener
import listeners.ClearBasketClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import menu.sorting.MenuItemComparator
import menu.sorting.RecommendationComparator
import java.text.NumberFormat

class BasketFragment : HiltBasketFragment(FragmentTypes.BASKET) {

    companion object

    /**
     * Assigned in onCreateView and read by every method here, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: BasketFragmentBinding
    /**
     * Set only in onViewCreated, which returns early when neither a cart service nor an active
     * service exists; onResume and updateCart check isInitialized for that case.
     */
    lateinit var activeService: ServiceObject
    /**
     * Built in onViewCreated once the currency of activeService is known; refreshBasketViews
     * dereferences it only in the minimum-charge branch.
     */
    private var priceFormat: NumberFormat? = null
    /**
     * Kept so that a second call to showClearCartDialog dismisses the earlier dialog before a new
     * one replaces it.
     */
    private var clearCartDialog: NokAlertDialog? = null

    /**
     * Basket screen hides the shared header and nav bar; the header colour is set to white.
     */
    init {
        isHeaderVisible = false
        headerColor = Color.WHITE
        setShowNavBar(false)
    }

    /** An empty cart has nothing to clear. */
    fun shouldSkipClearCart(): Boolean = servicesModel().cart.isEmpty()

    /**
     * Builds a fresh confirm/cancel dialog on each call; only the confirm path changes the cart.
     */
    fun showClearCartDialog() {
        if (clearCartDialog != null) {
            clearCartDialog!!.dismissDialog()
        }
        clearCartDialog = NokAlertDialog(
            requireActivity(),
            2
        )
        clearCartDialog!!.setTitle(getString(R.string.title_clear_cart))
        clearCartDialog!!.setMessage(getString(R.string.clear_cart_subtitle))
        clearCartDialog!!.setConfirmText(getString(R.string.yes_clear_cart))
        clearCartDialog!!.setCancelVisible(true)
        clearCartDialog!!.setCancelText(getString(R.string.dont_clear_cart))
        // Clears the cart with true and redraws straight away, so the empty state appears without
        // waiting for a lifecycle callback.
        clearCartDialog!!.setConfirmAction {
            servicesModel()!!.clearCart(true)
            refreshBasketViews()
        }
        clearCartDialog!!.show2()
    }

    /**
     * When empty, hides the basket content and shows the empty wrapper. The non-empty branch only
     * toggles the wrapper and suggestButton1; basket and upperNote visibility come from
     * refreshBasketViews.
     */
    fun updateEmptyState() {
        if (servicesModel()!!.cart.isEmpty()) {
            binding.bottomBar.setVisibility(View.GONE)
            binding.upperNote.setVisibility(View.GONE)
            binding.basket.setVisibility(View.GONE)
            binding.extras.setVisibility(View.GONE)
            binding.toolbar.setVisibility(View.GONE)
            binding.suggestButton1.setVisibility(View.GONE)
            binding.emptyBasketWrapper.setVisibility(View.VISIBLE)
        } else {
            binding.emptyBasketWrapper.setVisibility(View.GONE)
            binding.suggestButton1.setVisibility(View.VISIBLE)
        }
        binding.addItems.setOnClickListener(SplashUpdateRestartListener(this, 3))
        // INVISIBLE rather than GONE keeps the button's space in the layout when suggestions are
        // turned off.
        binding.suggestButton.visibility = if (getResources().getBoolean(R.bool.showProductSuggestions)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun refreshBasketViews() {
        // Must run first: hasVariablePrice, subtotalPrice, the subtotal text and the item count
        // below all read the recalculated basket.
        servicesModel()!!.calculateBasket()

        var beforePaymentWarning: String? = null
        if (servicesModel()!!.hasVariablePrice()) {
            beforePaymentWarning = getString(R.string.items_price_may_vary)
        }
        // A non-blank special note from the service replaces the variable-price warning; the upper
        // note is hidden if both are blank.
        if (!activeService.specialNote.isNullOrBlank()) {
            beforePaymentWarning = activeService.specialNote
        }
        binding.upperNote.setVisibility(if (!beforePaymentWarning.isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.upperNote.setText(beforePaymentWarning)
        binding.bottomNote.setVisibility(View.GONE)
        // The minimum-charge note takes precedence; the free-delivery note is only considered when
        // it is not shown and the threshold is above zero.
        if (activeService.showMinimumCharge(servicesModel()!!.subtotalPrice)) {
            binding.bottomNote.setVisibility(View.VISIBLE)
            binding.bottomNote.setText(if (Utilities.isMultiServiceMode()) getString(R.string.minum_charge_for) + ' ' + activeService.serviceTitle + ": " + priceFormat!!.format(
                activeService.minimumCharge
            ) else getString(R.string.minimum_charge_is) + ' ' + priceFormat!!.format(
                activeService.minimumCharge
            ))
        } else if (activeService.minimumTicketFreeDelivery > 0) {
            binding.bottomNote.setVisibility(View.VISIBLE)

            // Example with a threshold of 50: subtotal 45 gives missing 5, below penny 10, so the
            // add-value text shows 5. Subtotal 30 gives missing 20, so the basket-above-50 text
            // shows. Subtotal 55 gives missing -5, so the free-delivery text shows.
            val missing = activeService.minimumTicketFreeDelivery - servicesModel()!!.subtotalPrice
            val penny = activeService.minimumTicketFreeDelivery * 0.2
            if (missing <= 0) {
                binding.bottomNote.setText(
                    Utilities.formatHtml(
                        String.format(getString(R.string.free_delivery_for_this_order))
                    )
                )
            } else if (missing < penny) {
                binding.bottomNote.setText(
                    Utilities.formatHtml(
                        String.format(
                            getString(R.string.free_delivery_add_value),
                            Utilities.getCurrencyFormat(
                                context,
                                activeService.currency,
                                false
                            ).format(missing) ?: ""
                        )
                    )
                )
            } else {
                binding.bottomNote.setText(
                    Utilities.formatHtml(
                        String.format(
                            getString(R.string.free_delivery_for_basket_above),
                            Utilities.getCurrencyFormat(
                                context,
                                activeService.currency,
                                false
                            ).format(activeService.minimumTicketFreeDelivery) ?: ""
                        )
                    )
                )
            }
        }

        binding.totalPrice.setText(servicesModel()!!.getSubTotal(requireActivity()))
        binding.totalItems.setText(servicesModel()!!.getItemCount(requireActivity()))
        // The default subtitle action is set on every refresh and replaced with the second closure
        // only while items await updating.
        binding.basket.setSubTitleAction(
            getString(R.string.clear),
            BasketFragmentInitBasketViewClosure(this)
        )
        if (servicesModel()!!.cartToBeUpdated.isNotEmpty()) {
            binding.basket.setSubTitleAction(
                getString(R.string.clear),
                BasketFragmentInitBasketViewClosure2(this)
            )
            binding.basketToBeUpdated.replaceItems(servicesModel()!!.cartToBeUpdated)
            binding.basketToBeUpdated.setVisibility(View.VISIBLE)
        } else {
            binding.basketToBeUpdated.setVisibility(View.GONE)
        }
        // The adapter may still be null if the list was never bound in onViewCreated, hence the
        // check.
        if (binding.basketToBeUpdated.adapter != null) {
            binding.basketToBeUpdated.adapter!!.notifyDataSetChanged()
        }
        if (!servicesModel()!!.cart.isEmpty()) {
            val wva = servicesModel()!!.basketItemsWithCategories
            // With the resource flag on, the category-grouped list is re-sorted by label; lists of
            // zero or one item are left alone.
            if (getResources().getBoolean(R.bool.sortOrderCartProduct)) {
                if (wva.size > 1) {
                    wva.sortWith(com.dravirel.module.presentation.order.details.ItemLabelComparator())
                }
            }

            binding.basket.replaceItems(wva)
            binding.basket.setVisibility(View.VISIBLE)
        } else {
            binding.basket.setVisibility(View.GONE)
        }

        // With a custom header, the list's own title and subtitle are hidden so they do not repeat
        // the toolbar.
        if (getResources().getBoolean(R.bool.showCustomHeaderInBasketScreen)) {
            binding.basket.binding.title.visibility = View.GONE
            binding.basket.binding.subTitle.visibility = View.GONE
        }

        if (binding.basket.adapter != null) {
            binding.basket.adapter!!.notifyDataSetChanged()
        }

        if (binding.basket.adapter != null) {
            binding.basket.adapter!!.notifyDataSetChanged()
        }

        updateEmptyState()
    }

    override fun getAnalyticsName(): String {
        return "Basket"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<BasketFragmentBinding>(
            inflater,
            R.layout.basket_fragment,
            container,
            false
        )
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Nothing can be drawn without a service, for example when onViewCreated returned early.
        if (!::activeService.isInitialized) return

        // An empty cart is cleared with false and not redrawn here. Otherwise the views refresh,
        // and the gift-wrap option is shown only when both gift-wrap items and a collection exist;
        // nothing here hides it again.
        if (servicesModel()!!.isCartEmpty) {
            servicesModel()!!.clearCart(false)
        } else {
            refreshBasketViews()
            if (activeService.giftWrapItems != null && activeService.giftWrapCollection != null) {
                binding.giftWrapOption.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so updateCart receives events only while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.setCallback(this)
        this.binding.executePendingBindings()

        // The cart's own service is preferred; without either service the rest of setup is skipped
        // and the screen stays unbound.
        var currentService = servicesModel()!!.cartService
        if (currentService == null) {
            currentService = servicesModel()!!.activeService
        }
        if (currentService == null) {
            return
        }
        activeService = currentService
        Segment.cartViewed(activeService)
        // Sorts the cart in place by category label before basketItemsWithCategories is read, so
        // the grouped list follows that order.
        servicesModel()!!.cart.sortWith(MenuItemComparator.BY_CATEGORY_LABEL)

        if (servicesModel()!!.cart.isNullOrEmpty()) {
            binding.basket.setVisibility(View.GONE)
        } else {
            val wv = servicesModel()!!.basketItemsWithCategories
            if (getResources().getBoolean(R.bool.sortOrderCartProduct)) {
                if (wv!!.size > 1) {
                    wv.sortWith(com.dravirel.module.presentation.order.details.ItemLabelComparator())
                }
            }

            binding.basket.bindItems(
                getString(R.string.my_basket),
                wv,
                CollectionData("my_basket", "My basket", CollectionData.Type.BASKET),
                activeService.hideImages
            )
            binding.basket.binding.recyclerView.setScrollbarFadingEnabled(false)
        }

        if (getResources().getBoolean(R.bool.showCustomHeaderInBasketScreen)) {
            binding.title.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this, 4))

            // For an Arabic default locale the navigation icon is auto-mirrored for right-to-left
            // layout.
            if (servicesModel()!!.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }

            binding.clearBasket.setOnClickListener(ClearBasketClickListener(this, 2))
            if (!servicesModel()!!.singleStore) {
                binding.toolbar.title = activeService.label
            }
        } else {
            // The store label is shown only when there is more than one store.
            binding.title.setVisibility(if (servicesModel()!!.singleStore) View.GONE else {
                binding.title.text = activeService.label
                View.VISIBLE
            })
        }

        val preBasket = servicesModel()!!.cartToBeUpdated
        if (preBasket.isNullOrEmpty()) {
            binding.basketToBeUpdated.visibility = View.GONE
        } else {
            binding.basketToBeUpdated.bindItems(
                getString(R.string.modified_items),
                servicesModel()!!.cartToBeUpdated,
                CollectionData("my_basket", "My basket", CollectionData.Type.BASKET),
                activeService.hideImages
            )
            binding.basketToBeUpdated.binding.recyclerView.setScrollbarFadingEnabled(false)
        }

        priceFormat =
            Utilities.getPriceFormat(requireActivity(), activeService.currency)
        // Checks run in a fixed order and the first failure alerts and returns: merchants closed,
        // items needing update, empty cart, store closed without a time schedule, then user
        // validation and minimum charge.
        binding.bottomBar.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (servicesModel()!!.getCloseMerchants()) {
                    Utilities.showAlert(
                        getString(
                            R.string.our_services_resume_at,
                            activeService.getOpeningTime()
                        ),
                        getString(R.string.please_try_again_later)
                    )
                    return
                }

                if (servicesModel()!!.getCartToBeUpdated().size > 0) {
                    Utilities.showAlert(
                        getString(R.string.products_need_updating),
                        ""
                    )
                    return
                }

                if (servicesModel()!!.getCart().size == 0) {
                    Utilities.showAlert(
                        getString(R.string.empty_basket),
                        " "
                    )
                    return
                }

                if (!activeService.hasTimeSchedule == true && activeService.isClosed1()
                ) {
                    Utilities.showAlert(
                        getString(R.string.store_is_closed),
                        activeService.getOpeningTime()
                    )
                    return
                }

                if (ValidatorHelper.validate(
                        requireActivity(),
                        servicesModel()!!.getVerifiedUser()
                    )
                ) {
                    val minimumCharge = activeService.minimumCharge
                    val minimumChargeFee = activeService.minimumChargeFee
                    // The minimum blocks checkout only when no fee covers it. Example: minimum 20
                    // and subtotal 15 with a null or 0.0 fee shows the toast; with a fee of 2.0,
                    // checkout starts.
                    if (minimumCharge != null && minimumCharge >= 0 && servicesModel()!!.getSubtotalPrice() < minimumCharge && (minimumChargeFee == null || minimumChargeFee == 0.0)
                    ) {
                        Utilities.showToast(getString(R.string.need_to_exceed_minimum_charge) + ' ' + priceFormat!!.format(
                            minimumCharge
                        ))
                        return
                    }

                    ViewRouter.getInstance().startCheckout(hostActivity(), activeService)
                }
            }
        })

        val title = getString(R.string.bakset_items)

        // Recommendations come from items tagged counter_item, sorted by recommendation; the list
        // is hidden when none are found.
        if (activeService.showRecommendations()) {
            val recomendedItems =
                servicesModel()!!.findItemsWithTag(activeService, "counter_item", false)
                    .sortedWith(RecommendationComparator.BY_RECOMMENDATION)

            val categoryData = CollectionData(
                "basket_items",
                title,
                CollectionData.Type.RECOMMENDATION
            )
            binding.basketProducts.hideActionButton = true
            binding.basketProducts.bindItems(title, recomendedItems, categoryData, false)
            binding.basketProducts.visibility =
                if (recomendedItems.isNotEmpty()) View.VISIBLE else View.GONE
        }

        EventManager.getInstance().updateNavBar(false)
        // Run last so the empty layout overrides the visibility set while binding.
        updateEmptyState()
    }

    /**
     * Delivered on the main thread, which the view updates need. Events are ignored while the
     * fragment is hidden or before a service is set; otherwise the basket redraws and the
     * recommendation list receives the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        if (!this.isVisible() || !::activeService.isInitialized) {
            return
        }
        refreshBasketViews()
        binding.basketProducts.onUpdateItemEvent(event)
    }
}
