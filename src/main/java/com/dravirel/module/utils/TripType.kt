package com.dravirel.module.utils

/** A pick & drop trip: one way or there and back. The key is the SKU of the store's trip product. */
enum class TripType(val key: String) {
    SINGLE("SINGLE"),
    ROUND("ROUND"),
}
