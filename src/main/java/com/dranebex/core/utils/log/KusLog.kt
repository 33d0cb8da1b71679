package com.dranebex.core.utils.log

import android.util.Log

/**
 * The module's logger; messages below [logLevel] (an android.util.Log priority, set from the options) are dropped.
 */
internal object KusLog {
    private const val TAG = "Dranebex"
    var logLevel: Int = Log.ERROR

    fun kusLogDebug(message: String) {
        if (logLevel <= Log.DEBUG) Log.d(TAG, message)
    }

    fun kusLogPubnub(message: String) {
        if (logLevel <= Log.VERBOSE) Log.v(TAG, message)
    }

    fun kusLogError(message: String, exception: Throwable? = null, stackTrace: Boolean = false) {
        if (logLevel > Log.ERROR) return
        if (stackTrace) Log.e(TAG, message, exception) else Log.e(TAG, exception?.let { "$message: $it" } ?: message)
    }
}
