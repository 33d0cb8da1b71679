/*
 * Names comparison and membership operators, including set and unset checks.
 */
package com.dranebex.core.models

enum class KusOperator {
    EQUALS,
    NOT_EQUALS,
    GT,
    GTE,
    LT,
    LTE,
    IN,
    NOT_IN,
    CONTAINS,
    NOT_CONTAINS,
    CONTAINS_ANY_OF,
    NOT_CONTAINS_ANY_OF,
    IS_SET,
    NOT_SET
}
