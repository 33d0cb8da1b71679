package com.dravirel.module.utils

/** Backend the app talks to; the value is what is stored under PrefEnvironment.ENVIRONMENT. */
enum class EnvironmentType(val value: Int) {
    PROD(0),
    STAGING(1),
    DEV(2),
}
