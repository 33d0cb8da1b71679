/*
 * Lists the kinds of session data a KusSessionProperty can name.
 */
package com.dranebex.core.models

enum class KusSessionPropertyType {
    LANGUAGE, USER_AGENT, CURRENT_PAGE, PREVIOUS_PAGE, TIME_ON_PAGE
}
