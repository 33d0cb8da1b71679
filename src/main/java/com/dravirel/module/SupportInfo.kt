package com.dravirel.module

/**
 * The support chat's unread count, asked for each time Freshchat reports a restored user. The
 * Freshchat stand-in holds no conversations, so there is nothing to count here.
 */
object SupportInfo {
    fun getUserUnreadCount(activity: MainActivity) {}
}
