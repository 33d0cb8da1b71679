package loginentry;

import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;

/** Injects the login screen from the fragment component. */
public interface LoginFragmentEntryPoint {
    void injectLoginFragment(LoginFragment loginFragment);
}
