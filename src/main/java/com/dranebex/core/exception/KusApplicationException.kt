/*
 * Exception subclass carrying only the caller-supplied message, with no extra fields.
 */
package com.dranebex.core.exception

class KusApplicationException(message: String) : Exception(message)
