package com.dranebex.ui.model

/**
 * Possible chat message errors.
 *
 * @suppress
 */
enum class KusUIChatMessageError {
    /**
     * Authentication failures get their own value; every other failure shares OTHER_ERROR.
     */
    AUTH_ERROR,

    OTHER_ERROR,

    // Loading the messages failed while online, failed offline, or did not fail.
    KusError,
    Offline,
    None
}
