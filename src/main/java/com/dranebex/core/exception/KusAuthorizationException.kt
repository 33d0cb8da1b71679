/*
 * Exception subclass that carries only the message it is given.
 */
package com.dranebex.core.exception

class KusAuthorizationException(message: String) : Exception(message)
