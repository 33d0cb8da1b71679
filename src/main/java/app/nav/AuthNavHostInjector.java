/*
 * Injection hook for AuthNavHostFragment; AuthNavHostFragmentBase calls it on its generated
 * component during attach.
 */
package app.nav;

import com.dravirel.module.feature_authentication.core.navigation.AuthNavHostFragment;

public interface AuthNavHostInjector {
    void injectAuthNavHostFragment(AuthNavHostFragment fragment);
}
