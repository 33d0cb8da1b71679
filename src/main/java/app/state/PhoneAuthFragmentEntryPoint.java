/*
 * Declares one injection hook that receives the PhoneAuthFragment to be filled in.
 */
package app.state;

import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;

public interface PhoneAuthFragmentEntryPoint {
    public void injectPhoneAuthFragment(PhoneAuthFragment phoneAuthFragment);
}
