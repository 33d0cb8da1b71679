package app.profile.ui;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.ProfileFragmentBinding;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.utils.Utilities;

import runtime.RuntimeChecks;

public final class WalletAmountObserver implements Observer {
    public final ProfileFragment fragment;

    @Override
    public final void onChanged(Object viewStates) {
        final ProfileFragment this_ = this.fragment;
        final Double it = (Double)viewStates;
        int defaultIndex = ProfileFragment.defaultIndex;
        RuntimeChecks.checkParameterNotNull(this_, "this$0");
        ProfileFragmentBinding binding = this_.binding;
        // The binding exists only while the view does; an update outside that time throws.
        if (binding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        binding.walletAmount.setText(Utilities.formatCurrency(this_.getContext(),
                Double.valueOf(this_.getWalletInfo().amountInWallet),
                this_.getWalletInfo().tenantCurrency,
                this_.getWalletInfo().getTenantCurrencyHideDecimals()));
    }
    public WalletAmountObserver(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
