/*
 * Callback for the promo code popup. Once a code is applied it closes the popup, starts validating
 * the code through the wallet shared view model's repository and routes each result to a closure
 * holding that view model.
 */
package com.dravirel.module.presentation.wallet;

import com.dravirel.module.pojos.services.PromoResultBean;

import app.dialog.BaseDialog;
import app.dialog.PromoCodePopup.PromoCodeCallback;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import com.dravirel.module.core.domain.ApiResult;

public final class PromoCodeApplyListener implements PromoCodeCallback {
    public final WalletFragment walletFragment;

    public PromoCodeApplyListener(WalletFragment walletFragment) {
        this.walletFragment = walletFragment;
    }

    @Override
    public final void onPromoCodeApplied(String promoCode) {
        WalletFragment walletFragment = this.walletFragment;
        BaseDialog baseDialog = walletFragment.promoCodeLayout;
        // promoCodeLayout must be set before this runs, otherwise the dismiss call throws
        // NullPointerException.
        baseDialog.dismissDialog();
        WalletSharedViewModel mSharedViewModel = walletFragment.getSharedViewModel();
        Flow<ApiResult<PromoResultBean>> applyPromo = mSharedViewModel.getRepository().validatePromoCodeUseCase.invoke(promoCode);
        WalletSharedViewModelApplyPromoClosure walletSharedViewModelApplyPromo = new WalletSharedViewModelApplyPromoClosure(mSharedViewModel);
        // The flow does nothing until launchIn collects it. Collecting in the view model's scope
        // ties the work's lifetime to the view model, not to the fragment.
        FlowKt.launchIn(FlowKt.onEach(applyPromo, walletSharedViewModelApplyPromo), ViewModelKt.getViewModelScope(mSharedViewModel));
    }
}
