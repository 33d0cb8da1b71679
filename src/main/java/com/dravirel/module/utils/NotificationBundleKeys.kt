package com.dravirel.module.utils

/** Entries of a push message's data. */
enum class NotificationBundleKeys(val key: String) {
    TYPE("type"),
    DATA("data"),
    BRANCH("branch"),
}
