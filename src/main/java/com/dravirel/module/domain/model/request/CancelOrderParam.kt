/*
 * Holds an order uid and the reason text for cancelling it.
 */
package com.dravirel.module.domain.model.request

data class CancelOrderParam(
	var cancelationReason: String,
	var orderUid: String
)
