package com.dravirel.module.utils

/** Values of the "type" entry of a push message. */
enum class NotificationTypes(val key: String) {
    ORDERS("orders"),
    PRODUCT_IN_STOCK("product_in_stock"),
    CASHBACK("cashback"),
    VERIFIED_USER("verified_user"),
    UNVERIFIED_USER("unverified_user"),
}
