/*
 * Adapts a Boolean-returning function to the navigate-up listener and returns the function's
 * result.
 */
package com.dranebex.ui.ui.chat

import androidx.navigation.ui.AppBarConfiguration

internal class KusChatFragmentOnNavigateUpListener(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = function()
}
