package com.dravirel.module.pojos

/** Asks for one store's products for the current address. */
data class GetMarketStoreParam(var serviceId: String?, var lat: Double, var lon: Double)
