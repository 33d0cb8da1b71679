package com.dravirel.module.core.domain

/** Kind of a failed call: no connection, or anything else. */
enum class ErrorType {
    NETWORK,
    UNKNOWN,
}
