package com.dravirel.module.pojos

/** The promised delivery time of a store, in minutes. */
class CalculateEtaResponse {
    var message: String? = null
    var promiseTime: Int? = null
}
