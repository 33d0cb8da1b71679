/*
 * Click handler for two profile actions picked by the kind value. Kind 0 navigates from the
 * profile screen to recent orders with showBackBtn set true in the arguments; every other kind
 * opens a deactivate confirmation through ViewRouter, passing a closure that holds the fragment as
 * the confirm step.
 */
package com.dravirel.module.presentation.profile;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.ixvarel.R;
import com.dravirel.module.ui.model.ViewRouter;

public final class ProfileNavigationClickListener implements View.OnClickListener
{

    public final ProfileFragment profileFragment;
    /**
     * Only 0 selects navigation; every other value, including negatives, selects the deactivate
     * confirmation.
     */
    public final int kind;

    public ProfileNavigationClickListener(
            ProfileFragment profileFragment,
            int kind
    ) {
        this.profileFragment = profileFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                NavController navController = profileFragment.getNavController();

                Bundle bundle = new Bundle();
                bundle.putBoolean("showBackBtn", true);

                // Navigates by this action id with the bundle as destination arguments and null
                // NavOptions, so no extra navigation options are added here.
                navController.navigate(R.id.action_profileFragment_to_recentOrdersFragment,
                        bundle, null);
            }
            // The closure receives the fragment so the confirm step can act on it after the
            // dialog, and the host context from getHostContext is what the dialog is shown with.
            default -> ViewRouter.Companion.getInstance().warnConfirm(
                    profileFragment.getHostContext(),
                    R.string.are_you_sure_deactivate,
                    new ProfileFragmentOnViewCreatedClosure8x1(profileFragment)
            );
        }
    }
}
