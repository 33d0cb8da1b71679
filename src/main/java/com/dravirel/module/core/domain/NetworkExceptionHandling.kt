package com.dravirel.module.core.domain

import network.NetworkErrorFactory

/** Turns an exception thrown by a call into the error result that the use cases emit. */
class NetworkExceptionHandling(private val errorFactory: NetworkErrorFactory) {

    fun <T> handle(e: Throwable): ApiResult.Error<T> = errorFactory.create(e)

    fun <T> handleException(e: Throwable): ApiResult.Error<T> = handle(e)
}
