/*
 * Holds a currency's symbol, exchange rate and display flags, all defaulted; only iso can change
 * after construction.
 */
package com.dravirel.module.pojos

data class Currency(
    val name: String = "",
    var iso: String = "us",
    val symbol: String = "$",
    val exchangeRate: Double = 1.0,
    val hideDecimals: Boolean = false,
    val isSymbolPrefix: Boolean? = null,
    val showSymbol: Boolean? = null
)
