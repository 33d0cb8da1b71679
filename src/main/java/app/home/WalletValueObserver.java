/*
 * Updates the home toolbar's wallet text whenever the observed wallet value changes.
 * Utilities.formatPrice builds the text from the app model's amountInWallet, tenantCurrency and
 * hide-decimals setting, using the fragment's context. An unset binding throws
 * UninitializedPropertyAccessException instead of skipping the update.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public final class WalletValueObserver implements Observer {
    public final HomeFragment fragment;

    public WalletValueObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        Double walletAmount = (Double) obj;
        int noValue = HomeFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
        if (homeFragmentBinding != null) {
            homeFragmentBinding.hToolbar.walletValue.setText(Utilities.formatPrice(homeFragment.getContext(), Double.valueOf(homeFragment.getAppModel().amountInWallet), homeFragment.getAppModel().tenantCurrency, homeFragment.getAppModel().getTenantCurrencyHideDecimals()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
