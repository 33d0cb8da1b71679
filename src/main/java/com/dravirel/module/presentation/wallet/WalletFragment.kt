/*
 * Shows the wallet. It binds itself and the shared services model to the layout and watches two
 * activity-scoped values for as long as its view lives: the balance, through BalanceObserver, and
 * the promo state. An applied promo goes through ViewRouter.applyPromo with an ApplyPromoCallback
 * that later updates the balance, and a denied one is shown as a network error. A private cache is
 * emptied both on request and when the view is destroyed.
 */
package com.dravirel.module.presentation.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.FragmentWalletBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import app.dialog.PromoCodePopup
import walletstate.BalanceObserver
import promo.PromoState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WalletFragment : HiltWalletFragment(FragmentTypes.WALLET) {
	lateinit var binding: FragmentWalletBinding
	/**
	 * Insertion-ordered; the shown code only ever empties it.
	 */
	private val cache: MutableMap<Any, Any> = LinkedHashMap<Any, Any>()
	/**
	 * Scoped to the activity, so a balance written by ApplyPromoCallback reaches every observer in
	 * that activity.
	 */
	val sharedViewModel: WalletSharedViewModel by activityViewModels()
	lateinit var promoCodeLayout: PromoCodePopup

	companion object {
		const val DEFAULT_REQUEST_CODE = 0
	}

	init {
		setToolbarVisible(true)
		navType = 2
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// attachToParent is false because the fragment manager adds the returned root itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.callback = this
		binding.model = ServicesModel.instance()
		// This applies the callback and model at once instead of on the next frame.
		binding.executePendingBindings()
		// Tied to the view's lifecycle, so observation stops when the view is destroyed.
		sharedViewModel.balance.observe(viewLifecycleOwner, BalanceObserver(this))
		// The resource flag swaps the header for the toolbar.
		if (resources.getBoolean(R.bool.showCustomHeaderInWalletFragment)) {
			binding.header.visibility = View.GONE
			binding.toolbar.visibility = View.VISIBLE
			// Arabic is written right to left, so the navigation icon is mirrored.
			if (sessionState.defaultLocale.language == "ar") {
				binding.toolbar.navigationIcon?.isAutoMirrored = true
			}
		}
		// Collection runs in the view's lifecycle scope. States other than Applied and Denied are
		// ignored.
		sharedViewModel.uiState.onEach {
			when (it) {
				is PromoState.Applied -> ViewRouter.instance.applyPromo(mainActivity, it.result, ApplyPromoCallback(it.result, this))
				is PromoState.Denied -> showError(it.message, ErrorType.NETWORK)
				else -> {}
			}
		}.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	override fun clearCache() {
		cache.clear()
	}

	override fun getTitle(): String = "Wallet"

	override fun onDestroyView() {
		super.onDestroyView()
		cache.clear()
	}
}
