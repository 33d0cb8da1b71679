/*
 * Removes the wrapped observer from the navigation back stack entry's lifecycle when the observed
 * lifecycle reaches ON_DESTROY, so that entry drops its reference.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

internal class KusChatFragmentMllObserver(private val navBackStackEntry: NavBackStackEntry, private val observer: LifecycleEventObserver) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
