/*
 * Wraps a single domain Address as a mutable request parameter.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.domain.model.Address

data class AddressSaveParam(
	var address: Address
)
