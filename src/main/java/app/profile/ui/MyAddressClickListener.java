/*
 * Click listener that sends the profile screen to the address screen through the fragment's
 * navigation controller.
 */
package app.profile.ui;

import android.view.View;

import androidx.navigation.NavController;

import com.ixvarel.R;
import com.dravirel.module.presentation.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MyAddressClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    @Override
    public final void onClick(final View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final NavController navController = fragment.getNavController();
        // A null controller makes the Kotlin intrinsic throw UninitializedPropertyAccessException,
        // so the click fails instead of doing nothing; the throw null after it is never reached.
        if (navController != null) {
            navController.navigate(R.id.action_profileFragment_to_myAddressFragment, null, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
    public MyAddressClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
