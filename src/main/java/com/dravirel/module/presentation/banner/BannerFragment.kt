package com.dravirel.module.presentation.banner

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.listeners.BannerClickListener
import banner.BannerAction
import banner.BannerFlingListener
import banner.BannerUiState
import clicks.FragmentClickListener
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.BannerFragmentBinding
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.google.gson.Gson
import com.ixvarel.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A banner's page: its picture and texts, the products it lists, its store, and its action (a
 * promo code to redeem, or a link). A fling down closes it.
 */
class BannerFragment : HiltBannerFragment(FragmentTypes.HOME_PAGE) {

    lateinit var binding: BannerFragmentBinding
    val viewModel: BannerViewModel by viewModels()

    /** Whether the view model reports loading; the scroll listener asks for more products only when not. */
    class ViewState { @JvmField var isLoading = false }
    @JvmField val viewModelState = ViewState()

    /** The store the banner's products come from, for its "view store" button. */
    var serviceObject: ServiceObject? = null

    /** The banner and the products the page shows. */
    private var shownBanner: BannerDto? = null
    private var shownProducts: List<MenuItemObject>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BannerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again (back from the banner's store) has drawn nothing yet.
        shownBanner = null
        shownProducts = null
        val detector = GestureDetector(requireContext(), BannerFlingListener(this))
        binding.image.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        binding.viewStoreButton.setOnClickListener(FragmentClickListener(this, 3))
        viewModel.status.onEach { status ->
            viewModelState.isLoading = status is BannerUiState.Loading
            // The view model keeps the banner and its products before it tells of them (Empty,
            // Hidden), and the use case's closing Loading can replace that status before it is
            // seen: every status shows what has come since.
            val state = viewModel.uiState.value
            if (state.bannerDto != null && state.bannerDto !== shownBanner) {
                refreshBanner()
                viewModel.handleIntent(BannerAction.Initial.INSTANCE)
            }
            if (state.listMenuItemObject != null && state.listMenuItemObject !== shownProducts) showProducts()
            when (status) {
                // The accepted code becomes the basket's, as Profile's promo row applies it; once, as
                // the page takes it out of the view model's state, not again when a new view of the
                // page (after a turn, or back from its store) sees the same Content.
                is BannerUiState.Content -> state.promoResultBean?.let { promo ->
                    state.promoResultBean = null
                    val activity = requireActivity()
                    viewRouter.applyPromo(activity, promo) { viewRouter.showSnack(activity, R.string.promo_code_redeemed) }
                }
                is BannerUiState.Loading -> showProgressBar(status.progressBarState)
                is BannerUiState.Error -> showError(status.uiComponent, status.type)
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        val bannerData = arguments?.getString("bannerData")
        if (bannerData != null) {
            viewModel.uiState.value.bannerDto = Gson().fromJson(bannerData, BannerDto::class.java)
            refreshBanner()
            viewModel.handleIntent(BannerAction.Initial.INSTANCE)
        } else {
            arguments?.getString("bannerId")?.let { viewModel.handleIntent(BannerAction.GetBannerDetails(it)) }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** A basket change (such as clearing it for another store) redraws every product row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        binding.products.adapter?.notifyDataSetChanged()
    }

    /** Shows the banner's picture, texts and action. */
    fun refreshBanner() {
        val banner = viewModel.uiState.value.bannerDto ?: return
        shownBanner = banner
        binding.image.setImageURI(banner.imageUrl)
        binding.title.text = banner.title
        binding.subtitle.text = banner.subtitle
        binding.description.text = banner.text
        binding.actionButton.text = banner.actionLabel
        binding.actionButton.visibility = if (banner.actionLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.actionButton.setOnClickListener {
            val promoCode = banner.promoCode
            if (!promoCode.isNullOrEmpty()) {
                viewModel.handleIntent(BannerAction.ValidatePromoCode(promoCode))
            } else {
                BannerClickListener(this, banner, 1).onClick(it)
            }
        }
    }

    private fun showProducts() {
        shownProducts = viewModel.uiState.value.listMenuItemObject
        val products = shownProducts.orEmpty()
        serviceObject = viewModel.uiState.value.service ?: products.firstOrNull()?.service
        binding.viewStoreButton.visibility = if (serviceObject != null) View.VISIBLE else View.GONE
        binding.products.bindItems(
            "",
            ArrayList<IListItem>(products),
            CollectionData("banner_products", "Banner Products", CollectionData.Type.BANNER),
            false
        )
    }

    /** The way a fling went, by its angle. */
    enum class Direction {
        up, down, left, right;

        companion object {
            fun inRange(angle: Double, init: Float, end: Float): Boolean = angle >= init && angle < end
        }
    }

    companion object {
        @JvmStatic
        fun getBundle(id: String): Bundle = bundleOf("bannerId" to id)

        @JvmStatic
        fun getBundle(banner: BannerDto): Bundle = bundleOf("bannerData" to Gson().toJson(banner))
    }
}
