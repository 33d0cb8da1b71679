/*
 * Click handler shared by two profile actions, chosen by the kind value given at construction.
 * Kind 0 runs an l_2 built from the fragment and 3 on the activity's UI thread; every other kind
 * shows a delete confirmation through ViewRouter whose confirm step is a closure holding the
 * fragment.
 */
package com.dravirel.module.presentation.profile;

import android.view.View;

import androidx.emoji2.text.l_2;

import com.ixvarel.R;
import com.dravirel.module.ui.model.ViewRouter;

public final class ProfileActionClickListener implements View.OnClickListener {

    public final ProfileFragment profileFragment;
    /**
     * Only 0 is matched; any other value, negatives included, leads to the delete confirmation.
     */
    public final int kind;

    public ProfileActionClickListener(

            ProfileFragment profileFragment,
            int kind
    ) {
        this.profileFragment = profileFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // requireActivity throws IllegalStateException when the fragment has no activity, so a
            // click after detach fails here.
            case 0 -> profileFragment.requireActivity().runOnUiThread(new l_2(profileFragment, 3));
            default -> ViewRouter.Companion.getInstance().warnConfirm(
                    profileFragment.getHostContext(),
                    R.string.are_you_sure_delete,
                    new ProfileFragmentOnViewCreatedClosure9x1(profileFragment)
            );
        }
    }
}
