/*
 * Handles the promo code popup's apply callback by forwarding a non-blank code to the profile view
 * model and then closing the popup.
 */
package app.profile.ui;

import com.dravirel.module.presentation.profile.ProfileFragment;

import app.dialog.PromoCodePopup;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.lang3.StringUtils;

public final class PromoCodeApplyListener implements PromoCodePopup.PromoCodeCallback {
    public final ProfileFragment fragment;

    @Override
    public final void onPromoCodeApplied(final String promoCode) {
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        // Blank input such as "" or "   " is ignored and the popup stays open; only a real code
        // triggers validation.
        if (!StringUtils.isBlank(promoCode)) {
            final ProfileFragment profileFragment = this.fragment;
            profileFragment.getViewModel().handleEvent(new PromoCodeEvent.ValidatePromoCode(promoCode));
            // The popup is read from the fragment again, since a later click may have replaced it.
            final PromoCodePopup popup = this.fragment.getResultHandler();
            if (popup != null) {
                popup.dismissDialog();
            }
        }
    }

    public PromoCodeApplyListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
