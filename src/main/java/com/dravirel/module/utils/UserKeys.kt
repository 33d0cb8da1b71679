package com.dravirel.module.utils

/** Keys of the signed-in user's values in the profile preferences. */
enum class UserKeys(val key: String) {
    UID("uid"),
    NAME("name"),
    PHONE("phone"),
    EMAIL("email"),
    GENDER("gender"),
    BIRTHDATE("birthdate"),
    AUTH_PROVIDER("auth_provider"),
    PUSH_TOKEN("push_token"),
    JWT_TOKEN("jwt_token"),
    LOGIN("login"),
}
