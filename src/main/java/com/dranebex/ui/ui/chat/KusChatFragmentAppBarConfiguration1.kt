/*
 * Returns false on every call.
 */
package com.dranebex.ui.ui.chat

internal object KusChatFragmentAppBarConfiguration1 : () -> Boolean {
    override fun invoke(): Boolean = false
}
