/*
 * Holds the promo state that WalletSharedViewModelApplyPromoClosure sets to Applied or Denied and
 * then back to Idle. The state is exposed read-only as uiState, and the balance is kept in its own
 * LiveData.
 */
package com.dravirel.module.presentation.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import promo.PromoState
import app.wallet.WalletInteractor

class WalletSharedViewModel(
	val repository: WalletInteractor,
	val services: ServicesModel
) : ViewModel() {

	internal val mutableUiState = MutableStateFlow<PromoState>(PromoState.Idle)
	val uiState: StateFlow<PromoState> = mutableUiState

	val balance = MutableLiveData<Double>()
}
