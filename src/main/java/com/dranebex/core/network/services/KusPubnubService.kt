package com.dranebex.core.network.services

/**
 * Public top-level constant, so the value must stay stable for any code that compares against it.
 */
const val KUS_PUBNUB_SYSTEM_UUID = "system"
