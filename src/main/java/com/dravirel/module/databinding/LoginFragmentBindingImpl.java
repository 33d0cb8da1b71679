/*
 * Wires the four sign-in buttons of the login screen to the LoginFragment held in mCallback. The
 * constructor finds ten views, clears the binding tags of the root and the four buttons, creates
 * one click listener per button and requests a full rebind; executeBindings attaches the listeners
 * when that bit is set. A click reaches _internalCallbackOnClick with the listener's number, which
 * reads mCallback and then does one of three things. It loads a single identity provider into the
 * fragment's providers list and launches its sign-in intent, or, for the email button under
 * certain config values, navigates to the email screen; the fourth button calls startLogin.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.dravirel.module.domain.model.response.Authentication;
import com.dravirel.module.domain.model.response.Config;
import com.dravirel.module.domain.model.response.MarketAppConfig;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.ActionCodeSettings;

import callback.ClickCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 9 come from this id table. Slots 0 to 4 (the root, then the Facebook, Google,
        // email and phone buttons) are found by the binding tags those views carry in the layout.
        sViewsWithIds.put(com.ixvarel.R.id.logo, 5);
        sViewsWithIds.put(com.ixvarel.R.id.action_layout, 6);
        sViewsWithIds.put(com.ixvarel.R.id.create_account_text, 7);
        sViewsWithIds.put(com.ixvarel.R.id.logins_layout, 8);
        sViewsWithIds.put(com.ixvarel.R.id.flow, 9);
    }
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.emailBtn.setTag(null);
        this.facebookBtn.setTag(null);
        this.googleBtn.setTag(null);
        this.phoneBtn.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 1);
        // Sets the full-rebind bit 0x2 in place of the all-ones initial value, so the first
        // executeBindings attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id this binding uses for callback, the same one setCallback passes to
        // notifyPropertyChanged. Any other id is refused with false.
        if (1 == variableId) {
            setCallback((LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(LoginFragment Callback) {
        // A new fragment takes effect on the next click even without a rebind, because the
        // handlers read mCallback at click time and do not capture it in the listeners.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and nothing triggers a
        // rebind through here.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setCallback or invalidateAll that
        // runs during this pass sets its bit for the next pass and the bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, and setCallback before the first pass
        // makes them 0x3; 0x3 & 0x2 is nonzero, so the listeners are attached. A later setCallback
        // alone gives 0x1, which skips this block and leaves the listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emailBtn.setOnClickListener(mCallback4);
            this.facebookBtn.setOnClickListener(mCallback2);
            this.googleBtn.setOnClickListener(mCallback3);
            this.phoneBtn.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg) {
        // localize variables for thread safety

        switch(callbackId) {
            case 1: {
                boolean callbackJavaLangObjectNull = false;
                // If no fragment has been set yet, this is null and the click is ignored.
                com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Clearing first leaves the list holding only this button's provider when
                    // createSignInIntent is called, whatever an earlier click added.
                    callback.providers.clear();
                    callback.providers.add(new AuthUI.IdpConfig.FacebookBuilder().build());
                    callback.signInLauncher.launch(callback.createSignInIntent());
                }
                break;
            }
            case 2: {
                boolean callbackJavaLangObjectNull = false;
                com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.providers.clear();
                    callback.providers.add(new AuthUI.IdpConfig.GoogleBuilder().build());
                    callback.signInLauncher.launch(callback.createSignInIntent());
                }
                break;
            }
            case 3: {
                boolean callbackJavaLangObjectNull = false;
                com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // a custom email link flow navigates to the email screen instead of FirebaseUI
                    MarketAppConfig config = callback.getModel().getConfig();
                    Authentication authentication;
                    Config loginWithEmail;
                    HashMap<Object, Object> data;
                    boolean customEmailLinkLogin = false;
                    if (config != null && (authentication = config.getAuthentication()) != null
                            && (loginWithEmail = authentication.getLoginWithEmail()) != null
                            && (data = loginWithEmail.getData()) != null) {
                        // Because the value is compared with Boolean.TRUE, only a stored Boolean
                        // true turns the flag on; a missing key, false, or the string "true" all
                        // give false.
                        customEmailLinkLogin = Intrinsics.areEqual(data.get("CUSTOM_EMAIL_LINK_LOGIN"), Boolean.TRUE);
                    }
                    if (customEmailLinkLogin) {
                        NavController controller = callback.navController;
                        // The helper throws when the fragment's navController was never set, so
                        // navigate runs only with a non-null controller.
                        if (controller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        controller.navigate(com.ixvarel.R.id.action_loginFragment_to_emailFragment, null, null);
                    }
                    else {
                        callback.providers.clear();
                        ArrayList<AuthUI.IdpConfig> providers = callback.providers;
                        boolean emailLinkLogin = false;
                        MarketAppConfig linkConfig = callback.getModel().getConfig();
                        Authentication linkAuthentication;
                        Config linkLoginWithEmail;
                        HashMap<Object, Object> linkData;
                        // Same null-safe lookup as above, reading the EMAIL_LINK_LOGIN key; a
                        // false result falls back to a plain email provider.
                        if (linkConfig != null && (linkAuthentication = linkConfig.getAuthentication()) != null
                                && (linkLoginWithEmail = linkAuthentication.getLoginWithEmail()) != null
                                && (linkData = linkLoginWithEmail.getData()) != null) {
                            emailLinkLogin = Intrinsics.areEqual(linkData.get("EMAIL_LINK_LOGIN"), Boolean.TRUE);
                        }
                        AuthUI.IdpConfig emailConfig;
                        if (emailLinkLogin) {
                            ActionCodeSettings.Builder builder = new ActionCodeSettings.Builder();
                            MarketAppConfig hostConfig = callback.getModel().getConfig();
                            Authentication hostAuthentication;
                            Config hostLoginWithEmail;
                            HashMap<Object, Object> hostData;
                            Object dynamicEmailLink = null;
                            if (hostConfig != null && (hostAuthentication = hostConfig.getAuthentication()) != null
                                    && (hostLoginWithEmail = hostAuthentication.getLoginWithEmail()) != null
                                    && (hostData = hostLoginWithEmail.getData()) != null) {
                                dynamicEmailLink = hostData.get("DYNAMIC_EMAIL_LINK");
                            }
                            // The stored value is placed between the https scheme and a trailing
                            // slash to form the URL given to the action code settings.
                            builder.setUrl("https://" + dynamicEmailLink + "/");
                            // Asks that the emailed link be completed in the app rather than in a
                            // browser.
                            builder.setHandleCodeInApp(true);
                            // Uses the app's own package name. The true asks for the app to be
                            // installed when it is missing, and null sets no minimum version.
                            builder.setAndroidPackageName(callback.requireActivity().getApplicationContext().getPackageName(), true, null);
                            ActionCodeSettings settings = builder.build();
                            // enableEmailLinkSignIn switches the email provider from password
                            // sign-in to sign-in by emailed link, using the settings built above.
                            emailConfig = new AuthUI.IdpConfig.EmailBuilder().enableEmailLinkSignIn()
                                    .setActionCodeSettings(settings).build();
                        }
                        else {
                            emailConfig = new AuthUI.IdpConfig.EmailBuilder().build();
                        }
                        // Throws if the chosen config is null; the second argument is only message
                        // text.
                        Intrinsics.checkNotNullExpressionValue(emailConfig, "if (model.config?.authen\u2026ig.EmailBuilder().build()");
                        providers.add(emailConfig);
                        callback.signInLauncher.launch(callback.createSignInIntent());
                    }
                }
                break;
            }
            case 4: {
                boolean callbackJavaLangObjectNull = false;
                com.dravirel.module.feature_authentication.presentation.login.LoginFragment callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Unlike the other cases this leaves providers unchanged and hands the flow to
                    // the fragment's startLogin.
                    callback.startLogin();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 marks a new callback, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
