package com.dravirel.module.presentation.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.ProfileFragmentBinding
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.leinardi.android.speeddial.SpeedDialActionItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialog.PromoCodePopup
import app.profile.ui.PromoCodeEvent
import app.profile.ui.PromoState
import com.dravirel.module.presentation.order.SharedDataViewModel
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment.RecentOrdersAdapter
import app.profile.ui.WalletAmountObserver
import speeddial.SpeedDialListener
import app.services.UriUtils

class ProfileFragment : HiltProfileFragment(FragmentTypes.PROFILE) {

    init {
        setHasOptionsMenu(true)
        navType = 3
    }

    val viewModel: ProfileViewModel by viewModels()

    private val walletViewModel: WalletSharedViewModel by activityViewModels()

    private val orderViewModel: SharedDataViewModel by activityViewModels()

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    lateinit var binding: ProfileFragmentBinding

    /** The promo code popup while it is open. */
    var resultHandler: PromoCodePopup? = null

    fun configureFeatureOptions() {
        val showWallet = resources.getBoolean(R.bool.showWalletInProfile)
        if (showWallet) {
            binding.walletAmount.text = Utilities.formatAmount(
                context,
                servicesModel.amountInWallet,
                servicesModel.tenantCurrency,
                servicesModel.tenantCurrencyHideDecimals
            )

            // The text is first filled from the cached services balance; the observer then
            // overwrites it whenever the shared wallet balance changes for as long as this view
            // lives.
            walletViewModel.balance.observe(viewLifecycleOwner, WalletAmountObserver(this))

            binding.walletLayout.setOnClickListener {
                navController.navigate(R.id.walletFragment)
            }
        } else
            binding.walletLayout.visibility = View.GONE

        if (resources.getBoolean(R.bool.showReferFriendInProfile)) {
            binding.shareAppLayout.setOnClickListener {
                navController.navigate(R.id.inviteFriendFragment)
            }
        } else
            binding.shareAppLayout.visibility = View.GONE

        if (resources.getBoolean(R.bool.showPromoCodesInProfile)) {
            binding.promoLayout.setOnClickListener {
                navController.navigate(R.id.promoCodesFragment)
            }
        } else
            binding.promoLayout.visibility = View.GONE

        if (resources.getBoolean(R.bool.showRecentOrdersInProfile)) {
            val data = MutableLiveData<List<RecentOrdersDto>>()
            // The list is copied into a local LiveData once, so later order updates do not reach the
            // adapter through this value.
            data.value = orderViewModel.recentOrdersData.value.orders ?: emptyList()

            binding.ordersRecyclerView.adapter = RecentOrdersAdapter(requireActivity(), this, data)
            binding.ordersRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Visibility is set right away and again in the observer, so the row is hidden while
            // the list is null or empty and shown only when it has at least one order.
            binding.orders.isVisible = data.value?.isNotEmpty() == true

            data.observe(viewLifecycleOwner) {
                binding.orders.isVisible = it?.isNotEmpty() == true
            }
        } else {
            binding.orders.visibility = View.GONE
        }

        if (servicesModel.enableNotifyMe && resources.getBoolean(R.bool.showNotifyMeInProfile))
            binding.notifyMeLayout.visibility = View.VISIBLE

        // Guests get no speed dial listener and no action items.
        if (!isGuest) {
            binding.speedDial.setOnActionSelectedListener(SpeedDialListener(this))
            binding.speedDial.clearActionItems()

            // Chat is offered only when the resource enables it and the chat SDK reports that it
            // was initialized, so a tap never reaches an uninitialized chat.
            if (resources.getBoolean(R.bool.showLiveChatInProfile) && servicesModel.freshChatInitialized)
                binding.speedDial.addActionItem(
                    SpeedDialActionItem.Builder(R.id.fab_chat, R.drawable.chat).setLabel(R.string.chat)
                        .styleSpeedDialItem().create()
                )
            if (resources.getBoolean(R.bool.hasWhatsApp))
                binding.speedDial.addActionItem(
                    SpeedDialActionItem.Builder(R.id.fab_whatsapp, R.drawable.whatsapp)
                        .setLabel(R.string.whatsApp).styleSpeedDialItem().create()
                )
            // A null or blank support email suppresses the email action even when the resource
            // enables it.
            if (resources.getBoolean(R.bool.emailSupportEnabled) && servicesModel.supportEmail?.isNotBlank() == true)
                binding.speedDial.addActionItem(
                    SpeedDialActionItem.Builder(R.id.fab_email, R.drawable.email)
                        .setLabel(R.string.email).styleSpeedDialItem().create()
                )

            // Call support and feedback are always added for signed-in users, after the optional
            // actions, so they sit in the same position regardless of which optional actions are
            // present.
            binding.speedDial.addActionItem(
                SpeedDialActionItem.Builder(R.id.fab_support, R.drawable.phone)
                    .setLabel(R.string.call_support).styleSpeedDialItem().create()
            )
            binding.speedDial.addActionItem(
                SpeedDialActionItem.Builder(R.id.fab_feedback, R.drawable.send_feedback)
                    .setLabel(R.string.send_comments).styleSpeedDialItem().create()
            )
        }
    }

    private fun updateUserInfo() {
        binding.textViewName.text = UserInfo.name
        binding.textViewEmail.text =
            if (UserInfo.authProvider.equals("phone", true))
                Utilities.formatPhoneNumber(phoneUtil, UserInfo.phone)
            else UserInfo.email
    }

    /**
     * All speed dial items share these label and button colours so they match the app theme; the
     * builder itself is returned so calls can be chained.
     */
    private fun SpeedDialActionItem.Builder.styleSpeedDialItem(): SpeedDialActionItem.Builder {
        setLabelBackgroundColor(ContextCompat.getColor(mainActivity, R.color.speedDialTextBackgroundColor))
        setLabelColor(ContextCompat.getColor(mainActivity, R.color.speedDialTextLabelColor))
        setFabSize(0)

        setFabBackgroundColor(ContextCompat.getColor(mainActivity, R.color.btnFabBackgroundColor))
        setFabImageTintColor(
            ContextCompat.getColor(
                mainActivity,
                R.color.btnFabImageTintColor
            )
        )
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayUserInfo(updateInfo: EventManager.DisplayUserInfoEvent) {
        // Events that arrive while no user is logged in leave the displayed name and email as they
        // are.
        if (Utilities.isUserLoggedIn()) {
            updateUserInfo()
        }
    }

    fun onDialogResult(dialogResult: Boolean, returnValue: Int) {
        // Return value 111 navigates whether or not the dialog was confirmed. Return value 222
        // shares only on a positive result, and any other value is ignored.
        when (returnValue) {
            111 -> navController.navigate(R.id.contactUsSheet, null, null)
            222 -> if (dialogResult)
                ShareIntentHelper.share(requireActivity(), null)
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
        // This clears FLAG_SECURE on the whole hosting activity window, so screenshots become
        // possible for every screen in that window until something sets the flag again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps exactly one EventBus
        // registration per visible period, so user-info events arrive only while the fragment is
        // started. EventBus rejects a second registration of the same subscriber, so these two
        // calls must stay paired.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        run {
            // The promo row switches to a plain white background only when at least one profile
            // web view exists. A null or empty list leaves the promo row unchanged and the web
            // view container hidden.
            if (servicesModel.profileWebviews?.isNotEmpty() == true) {
                binding.promoLayout.background = context?.let {
                    ContextCompat.getDrawable(it, R.color.white)
                }
            }
            servicesModel.profileWebviews?.forEachIndexed { index, item ->
                binding.webViewsLayouts.visibility = View.VISIBLE
                val webViewItem = View.inflate(context, R.layout.profile_webview_item, null) as View
                val container = webViewItem.findViewById<RelativeLayout>(R.id.container)
                if (index == 0) {
                    container.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.rounded_corners_white_10_top
                        )
                    }
                }
                val title = webViewItem.findViewById<TextView>(R.id.textView)
                val icon = webViewItem.findViewById<ImageView>(R.id.image)
                title.text = item.title
                icon.setImageURI(UriUtils.parseUri(item.iconUrl))
                // Each item is inserted at position 0, so the rows appear in reverse list order.
                // The first list item, the one that gets the rounded-top background, ends up at
                // the bottom.
                binding.webViewsLayouts.addView(webViewItem, 0)
                webViewItem.setOnClickListener {
                    navController.navigate(
                        R.id.webViewFragment,
                        bundleOf("url" to item.url, "title" to item.title)
                    )
                }
            }
        }
        binding.orderHistory.setOnClickListener {
            navController.navigate(R.id.orderHistoryFragment)
        }
        binding.language.setOnClickListener {
            navController.navigate(R.id.languagePickerSheet)
        }

        binding.contact.setOnClickListener {
            navController.navigate(R.id.contactUsSheet)
        }

        // The same showFaqInSettings flag also hides the payments row. Setting it moves both
        // entries out of this screen together.
        if (!servicesModel.faqUrl.isNullOrBlank() && !resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.faqCell.visibility = View.VISIBLE
            binding.faqCell.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(servicesModel.faqUrl)))
            }
        } else {
            binding.faqCell.visibility = View.GONE
        }

        binding.contactUsLayout.setOnClickListener {
            navController.navigate(
                R.id.drawerContact, bundleOf(
                    Pair(
                        "indexSelect", R.id.contactUs
                    )
                )
            )
        }

        // A null or blank server URL falls back to the string resource. Only if that resource is
        // also blank is the privacy row hidden, and in that case neither the privacy row nor the
        // terms row gets a click listener.
        val privacyUrl = servicesModel.privacyUrl.let {
            if (it.isNullOrBlank()) getString(R.string.privacyPolicyUrl) else it
        }
        if (privacyUrl.isBlank()) {
            binding.privacyCell.visibility = View.GONE
        } else {
            binding.privacyCell.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
            }
            binding.termsCell.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
            }
        }

        binding.deactivate.setOnClickListener {
            navController.navigate(R.id.deActivateDialogSheet)
        }

        binding.deleteAccount.setOnClickListener {
            navController.navigate(R.id.deleteAccountDialogSheet)
        }

        if (servicesModel.creditCardsEnabled && !resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.paymentsLayout.setOnClickListener {
                navController.navigate(R.id.drawerFragment)
            }
        } else {
            binding.paymentsLayout.visibility = View.GONE
        }

        binding.settingsLayout.setOnClickListener {
            navController.navigate(R.id.settingsSheet)
        }

        binding.viewAll.setOnClickListener {
            navController.navigate(R.id.orderHistoryFragment)
        }

        binding.addressesLayout.setOnClickListener {
            navController.navigate(R.id.addressesFragment)
        }

        binding.accountInfoLayout.setOnClickListener {
            navController.navigate(R.id.accountInfoFragment)
        }

        binding.favoriteLayout.setOnClickListener {
            navController.navigate(R.id.favoritesFragment)
        }

        binding.notifyMeLayout.setOnClickListener {
            navController.navigate(R.id.notifyMeFragment)
        }

        // configureFeatureOptions runs after navController is assigned, because the click
        // listeners it installs navigate with it.
        configureFeatureOptions()
        updateUserInfo()
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and restarts on each new view. It is launched before the Idle event below is sent, so
        // the state produced by that event is collected.
        viewModel.uiState.onEach {

            when (it) {

                is PromoState.Idle -> {
                    // The Idle state refreshes the name and email again, picking up any user info
                    // that changed since the direct call above.
                    updateUserInfo()
                }

                is PromoState.Validated -> {
                    ViewRouter.instance.applyPromo(
                        mainActivity,
                        it.result,
                        ProfileFragmentOnValidatePromoCodeClosure(it.result, this)
                    )
                }

                is PromoState.Loading -> {
                    showProgressBar(it.progressBarState)
                }

                is PromoState.Failed -> {

                    showError(it.uiComponent, ErrorType.NETWORK)

                }

            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Sending Idle on every view creation resets the promo flow, so a Validated state from an
        // earlier view does not re-apply a promo.
        viewModel.handleEvent(PromoCodeEvent.Idle.INSTANCE)

        EventManager.getInstance().updateNavBar(true)
    }

    override fun getScreenName(): String {
        return "Profile"
    }
}
