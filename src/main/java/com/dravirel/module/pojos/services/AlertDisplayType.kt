package com.dravirel.module.pojos.services

/** Screen on which an alert of the store data is shown; the key is the alert's displayType. */
enum class AlertDisplayType(val key: String) {
    CHECKOUT("checkout"),
}
