package com.dravirel.module.utils

/** Extras of the intents built from a push message. */
enum class NotificationsKeys(val key: String) {
    TITLE("title"),
    MESSAGE("message"),
    AMOUNT("amount"),
}
