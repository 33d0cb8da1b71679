/*
 * Holds three mutable Config properties with defaults, each passing its label as the first Config
 * argument.
 */
package com.dravirel.module.domain.model.response

data class BasketScreen(
    var section: Config = Config("Basket Screen"),
    var showDeleteItem: Config = Config("Show Delete Item"),
    var showBasketIfCartIsEmpty: Config = Config("View Basket Screen If Cart Is Empty")
)
