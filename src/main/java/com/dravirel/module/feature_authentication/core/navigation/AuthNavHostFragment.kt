package com.dravirel.module.feature_authentication.core.navigation

import android.content.Context
import android.view.View
import app.nav.AuthFragmentFactory
import app.nav.AuthNavHostFragmentBase

/**
 * Custom Implementation for providing fragment factory to a NavHostFragment
 */
class AuthNavHostFragment : AuthNavHostFragmentBase() {
    lateinit var fragmentFactory: AuthFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set after super.onAttach so the child manager exists; fragmentFactory must be assigned
        // before attach or this throws.
        childFragmentManager.fragmentFactory = fragmentFactory
    }

    private val viewCache = LinkedHashMap<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so cached views do not outlive the destroyed view hierarchy.
        viewCache.clear()  // Clear the cache when the fragment view is destroyed
    }
}
