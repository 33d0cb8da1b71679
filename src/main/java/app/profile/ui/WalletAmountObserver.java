/*
 * Observer that refreshes the profile's wallet amount text on each change, formatting the services
 * model's wallet amount with its tenant currency and decimal setting.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.ProfileFragmentBinding;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public final class WalletAmountObserver implements Observer {
    public final ProfileFragment fragment;

    @Override
    public final void onChanged(Object viewStates) {
        final ProfileFragment this_ = this.fragment;
        final Double it = (Double)viewStates;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        ProfileFragmentBinding binding = this_.binding;
        // Before the view binding is set, the intrinsic throws
        // UninitializedPropertyAccessException, so the observer must only be active while the view
        // exists.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The shown figure is read from the services model, with the amount boxed to Double for
        // formatAmount.
        binding.walletAmount.setText(Utilities.formatAmount(this_.getContext(),
                Double.valueOf(this_.getServicesModel().amountInWallet),
                this_.getServicesModel().tenantCurrency,
                this_.getServicesModel().getTenantCurrencyHideDecimals()));
    }
    public WalletAmountObserver(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
