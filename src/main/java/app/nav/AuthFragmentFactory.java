/*
 * FragmentFactory that creates the authentication-related fragments itself, comparing the
 * requested class name with each known fragment class name in turn. SplashFragment is built with
 * FragmentTypes.SPLASH; every other listed fragment uses its no-argument constructor. Any name not
 * listed falls through to the default FragmentFactory. The factory only takes effect once it has
 * been set on a FragmentManager, before fragments are added or restored by that manager.
 */
package app.nav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment;
import com.dravirel.module.feature_authentication.presentation.email_auth.success.EmailSuccessFragment;
import com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment;
import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.presentation.buisness.BusinessInformationFragment;
import com.dravirel.module.presentation.profile.UserDetailsSheet;
import com.dravirel.module.ui.model.ServicesModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthFragmentFactory extends FragmentFactory {
    public AuthFragmentFactory(ServicesModel model) {

    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className2) {
        // Both arguments are checked first, so a null throws before any branch runs.
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(className2, "className");

        Fragment fragment;

        // Matches the exact fully qualified name from Class.getName; a subclass or a renamed class
        // does not match and falls through to the default.
        if (Intrinsics.areEqual(className2, SplashFragment.class.getName())) {
            SplashFragment.Companion companion = SplashFragment.Companion;
            // Splash is the only fragment here that is given a constructor argument.
            fragment = new SplashFragment(
                    FragmentTypes.SPLASH
            );
        } else if (Intrinsics.areEqual(className2, LoginFragment.class.getName())) {
            LoginFragment.Companion companion = LoginFragment.Companion;
            fragment = new LoginFragment();
        } else if (Intrinsics.areEqual(className2, PhoneAuthFragment.class.getName())) {
            PhoneAuthFragment.Companion companion = PhoneAuthFragment.Companion;
            fragment = new PhoneAuthFragment();
        } else if (Intrinsics.areEqual(className2, PhoneOtpFragment.class.getName())) {
            PhoneOtpFragment.Companion companion = PhoneOtpFragment.Companion;
            fragment = new PhoneOtpFragment();
        } else if (Intrinsics.areEqual(className2, UserDetailsSheet.class.getName())) {
            fragment = new UserDetailsSheet();
        } else  if (Intrinsics.areEqual(className2, BusinessInformationFragment.class.getName())) {
            fragment = new BusinessInformationFragment();
        }else if (Intrinsics.areEqual(className2, EmailFragment.class.getName())) {
            fragment = new EmailFragment();
        }else if(Intrinsics.areEqual(className2, EmailSuccessFragment.class.getName())) {
            fragment = new EmailSuccessFragment();
        }else if(Intrinsics.areEqual(className2, EmailTroubleFragment.class.getName())) {
            fragment = new EmailTroubleFragment();
        }  else {
            // The default FragmentFactory loads the class by name and calls its public no-argument
            // constructor. It throws if that constructor is missing or the class cannot be found.
            fragment = super.instantiate(classLoader, className2);
            Intrinsics.checkNotNullExpressionValue(fragment, "super.instantiate(classLoader, className)");
        }

        return fragment;
    }
}
