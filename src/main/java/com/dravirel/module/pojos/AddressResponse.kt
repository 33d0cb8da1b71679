/*
 * Wraps a single Address in a ResponseBean subtype.
 */
package com.dravirel.module.pojos

import com.dravirel.module.domain.model.Address

class AddressResponse : ResponseBean() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var address: Address
}
