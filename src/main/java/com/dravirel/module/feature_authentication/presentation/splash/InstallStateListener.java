/*
 * Reacts to in-app update install progress for the splash screen. When an update finishes
 * downloading, it shows a snackbar on the fragment's view with a RESTART action. Once the update
 * is installed, it unregisters itself from the fragment's update manager, and it only logs every
 * other status. It reads appUpdateManager from the fragment, which must be assigned before an
 * installed status arrives.
 */
package com.dravirel.module.feature_authentication.presentation.splash;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvarel.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;

import androidx.core.content.ContextCompat;
import logging.AppLogger;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.callback.SplashUpdateRestartListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    /**
     * Supplies the view, the context for colours and the update manager, and is handed to the
     * restart action.
     */
    public final SplashFragment splashFragment;

    public InstallStateListener(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // A null state is rejected by the next check.
        Intrinsics.checkNotNullParameter(installState, "installState");
        // 11: update downloaded, 4: update installed
        if (installState.installStatus() == 11) {
            Fragment fragment = this.splashFragment;
            SplashFragment.Companion companion = SplashFragment.Companion;
            View view = fragment.getView();
            // With no view, e.g. before onCreateView or after the view is destroyed, the download
            // notice is skipped; this listener does not retry it.
            if (view != null) {
                Snackbar snackBar = Snackbar.make(view, "An update has just been downloaded.", -2);
                snackBar.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                // Tapping RESTART is handled by SplashUpdateRestartListener, given this fragment.
                snackBar.setAction("RESTART", new SplashUpdateRestartListener(this.splashFragment, 1));
                snackBar.setActionTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primaryColor));
                snackBar.show();
            }
        } else if (installState.installStatus() == 4) {
            AppUpdateManager appUpdateManager = this.splashFragment.appUpdateManager;
            if (appUpdateManager != null) {
                // Removing itself stops further state callbacks to this listener once installation
                // is complete.
                appUpdateManager.unregisterListener(this);
            } else {
                // A null field here means the lateinit property was never assigned, so this throws
                // instead of leaving the listener registered.
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        } else {
            // The raw numeric status is passed as the format argument for logging.
            AppLogger.INSTANCE.log("InstallStateUpdatedListener: state: %s", installState.installStatus());
        }
    }
}
