package com.dravirel.module.utils;

/** Keys of the signed-in user's values in the profile preferences. */
public enum UserKeys {
    UID("uid"),
    NAME("name"),
    PHONE("phone"),
    EMAIL("email"),
    GENDER("gender"),
    BIRTHDATE("birthdate"),
    AUTH_PROVIDER("auth_provider"),
    PUSH_TOKEN("push_token"),
    JWT_TOKEN("jwt_token"),
    LOGIN("login");

    private final String key;

    UserKeys(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
