/*
 * Exception subclass holding nothing beyond the message passed in.
 */
package com.dranebex.core.exception

class KusConversationClosedException(message: String) : Exception(message)
