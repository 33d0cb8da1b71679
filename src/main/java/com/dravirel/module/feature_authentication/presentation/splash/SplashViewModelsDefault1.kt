/*
 * Zero-argument producer that returns, on every call, the same Fragment it was built with.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import androidx.fragment.app.Fragment

class SplashViewModelsDefault1(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
