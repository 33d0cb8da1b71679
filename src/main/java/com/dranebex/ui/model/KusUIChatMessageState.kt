/*
 * Lists the delivery states of a message the customer sends.
 */
package com.dranebex.ui.model

enum class KusUIChatMessageState {
    SENT, SENDING, FAILED
}
