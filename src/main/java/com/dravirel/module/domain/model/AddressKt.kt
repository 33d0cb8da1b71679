/*
 * Maps an Android location Address to the domain Address, passing latitude and longitude both to
 * the constructor and again as coordinates.
 */
@file:JvmName("AddressKt")

package com.dravirel.module.domain.model

import com.dravirel.module.pojos.Country
import com.dravirel.module.pojos.request.Coord

fun android.location.Address.toDomainAddress(): Address = Address(this.latitude, this.longitude).apply {
    postalCode = this@toDomainAddress.postalCode
    locality = this@toDomainAddress.locality
    country = Country(this@toDomainAddress.countryName, this@toDomainAddress.countryCode)
    coordinates = Coord(this@toDomainAddress.latitude, this@toDomainAddress.longitude)
    // City comes from the sub-admin area, while locality is kept separately.
    city = this@toDomainAddress.subAdminArea
}
