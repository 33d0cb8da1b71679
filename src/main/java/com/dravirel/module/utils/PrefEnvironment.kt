package com.dravirel.module.utils

/** Keys of the environment choice in the "dravirel_preferences_version" file. */
enum class PrefEnvironment(val value: String) {
    ENVIRONMENT("environment"),
    IS_ENVIRONMENT_SET("is_environment_set"),
}
