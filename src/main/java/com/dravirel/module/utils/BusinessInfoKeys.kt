package com.dravirel.module.utils

/** Keys of the saved business information. */
enum class BusinessInfoKeys(val key: String) {
    NAME("business_name"),
    TYPE("business_id_type"),
    ID("business_id"),
    PHONE("business_phone"),
    EMAIL("business_email"),
}
