/*
 * Click listener for two profile navigation targets, picked by kind: 0 goes to order history and
 * any other value goes to payment methods, each through the fragment's navigation controller.
 */
package app.profile.ui;

import android.view.View;

import androidx.navigation.NavController;

import com.ixvarel.R;
import com.dravirel.module.presentation.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileNavClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;
    @Override
    public final void onClick(View v) {
        // Any kind other than 0 takes the payment path, so an unexpected value still navigates
        // rather than doing nothing.
        switch (this.kind) {
            case 0:
                lambda$initializeViews$0(this.fragment, v); break;
            default:
                lambda$initializeViews$1(this.fragment, v);
        }
    }

    private static void lambda$initializeViews$0(final ProfileFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getNavController is read at click time, not at construction, so the listener can be
        // created before the controller is set.
        NavController navController = fragment.getNavController();
        if (navController != null) {
            navController.navigate(R.id.action_profileFragment_to_orderHistoryFragment, null, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }}
    private static void lambda$initializeViews$1(ProfileFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final NavController navController = fragment.getNavController();
        // A null controller makes the intrinsic throw UninitializedPropertyAccessException; the
        // throw null below it is never reached.
        if (navController != null) {
            navController.navigate(R.id.action_to_myPaymentMethodsFragments, null, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    public ProfileNavClickListener(final ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
