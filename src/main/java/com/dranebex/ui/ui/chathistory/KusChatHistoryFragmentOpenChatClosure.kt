/*
 * A navigation options block that sets launchSingleTop, so a destination already on top of the
 * back stack is reused rather than stacked again.
 */
package com.dranebex.ui.ui.chathistory

import androidx.navigation.NavOptionsBuilder

internal object KusChatHistoryFragmentOpenChatClosure : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
