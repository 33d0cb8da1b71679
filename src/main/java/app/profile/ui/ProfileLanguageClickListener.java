/*
 * Click listener for two profile actions chosen by kind: 0 shows the language dialog for the
 * fragment's activity, and any other value opens a fresh promo code popup. The popup path stores
 * the popup on the fragment before wiring its apply listener, because PromoCodeApplyListener later
 * finds it there to dismiss it.
 */
package app.profile.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.utils.dialogs.LanguageDialog;
import com.dravirel.module.utils.dialogs.LanguageDialogType;

import app.dialog.PromoCodePopup;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                lambda$initializeViews$0(this.fragment, view); break;
            default:
                lambda$initializeViews$1(this.fragment, view);
        }
    }
    private static void lambda$initializeViews$1(ProfileFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Each click replaces any earlier popup, so the apply listener always acts on the latest
        // one.
        fragment.setResultHandler(new PromoCodePopup(requireActivity));
        fragment.getResultHandler().setOnApplyListener(new PromoCodeApplyListener(fragment));
        PromoCodePopup resultHandler = fragment.getResultHandler();
        // The popup is read back from the fragment rather than kept locally; the check throws if
        // the getter returned null.
        Intrinsics.checkNotNull(resultHandler);
        resultHandler.show2();
    }

    private static void lambda$initializeViews$0(final Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final LanguageDialog languageDialog = LanguageDialog.INSTANCE;
        final FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The fragment itself is passed to the dialog along with the key from
        // LanguageDialogType.TriggerRebirth.
        languageDialog.show(requireActivity, LanguageDialogType.TriggerRebirth.getKey(), fragment);
    }
    public ProfileLanguageClickListener(final ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
