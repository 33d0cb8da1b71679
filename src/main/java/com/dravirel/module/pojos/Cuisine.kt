/*
 * Pairs a cuisine name with a selection flag; both fields are mutable.
 */
package com.dravirel.module.pojos

data class Cuisine(
    var cuisineName: String,
    var isSelected: Boolean
)
