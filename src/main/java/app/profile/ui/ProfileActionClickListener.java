/*
 * One click listener class serves two profile actions, with kind choosing between opening the
 * contact sheet through navigation and sharing the app from the fragment's activity.
 */
package app.profile.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.ixvarel.R;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.utils.ShareIntentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;

    @Override
    public final void onClick(final View view) {
        // Only kind 0 opens the contact sheet; every other value, not just 1, shares the app.
        switch (this.kind) {
            case 0:
                lambda$initializeViews$0(this.fragment, view); break;
            default:
                lambda$initializeViews$1(this.fragment, view);
        }
    }

    private static void lambda$initializeViews$0(final ProfileFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final NavController navController = fragment.getNavController();
        // Navigation needs the fragment's controller to be set; a null one throws
        // UninitializedPropertyAccessException from the intrinsic.
        if (navController != null) {
            navController.navigate(R.id.contactUsSheet, null, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    private static void lambda$initializeViews$1(final Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final ShareIntentHelper helper = ShareIntentHelper.INSTANCE;
        // requireActivity throws IllegalStateException if the fragment is not attached, so sharing
        // only works while the fragment has an activity.
        final FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        helper.shareApp(requireActivity);
    }

    public ProfileActionClickListener(final ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
