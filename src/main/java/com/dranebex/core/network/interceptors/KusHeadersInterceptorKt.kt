/*
 * Holds the header names and values that the request interceptors use; @file:JvmName fixes the
 * Java-facing class name that holds these top-level constants.
 */
@file:JvmName("KusHeadersInterceptorKt")

package com.dranebex.core.network.interceptors

/**
 *  Header Keys
 */
internal const val K_DRANEBEX_X_DRANEBEX_KEY = "X-Dranebex"
/**
 * The value sent under this key is chosen per request from the interceptor's locale.
 */
internal const val K_DRANEBEX_ACCEPT_LANGUAGE_KEY = "Accept-Language"
internal const val K_DRANEBEX_X_CLIENT_KEY = "x-dranebex-client"
internal const val K_DRANEBEX_X_VERSION_KEY = "x-dranebex-version"
internal const val K_DRANEBEX_USER_AGENT_KEY = "User_Agent"

internal const val CONTENT_TYPE = "Content-Type"
internal const val APPLICATION_JSON = "application/json"

internal const val K_DRANEBEX_LANGUAGE_KEY = "lang"

/**
 * Header Values
 */
internal const val DRANEBEX = "dranebex"
internal const val CUSTOMER_ANDROID = "customer-android"
