package com.dravirel.module.domain.model

import android.content.Context
import com.dravirel.module.pojos.Country
import com.dravirel.module.pojos.request.Coord
import com.ixvarel.R
import java.io.Serializable

/** An address being created or edited, as the address endpoints take it (wire names). */
class Address(var lat: Double?, var lon: Double?) : Serializable {
    var code: String? = null
    var label: String? = null
    var locality: String? = null
    var street: String? = null
    var building: String? = null
    var unit: String? = null
    var notes: String? = null
    var postalCode: String? = null
    var city: String? = null
    var addressType: String? = null
    var country: Country? = null
    var coordinates: Coord? = if (lat != null && lon != null) Coord(lat, lon) else null

    /** From a geocoded address: its area, street, building, postal code and city. */
    constructor(geocoded: android.location.Address, lat: Double?, lon: Double?) : this(lat, lon) {
        locality = geocoded.subLocality ?: geocoded.locality
        street = geocoded.thoroughfare
        building = geocoded.subThoroughfare
        postalCode = geocoded.postalCode
        city = geocoded.locality
    }

    /** The address type as the details sheet picks it, stored by name. */
    fun setAddressType(type: AddressType?) {
        addressType = type?.name
    }

    val type: AddressType? get() = AddressType.values().firstOrNull { it.name == addressType }

    /** The first missing required value, as a message to show, or null when the address is complete. */
    fun validate(context: Context): String? = when {
        lat == null || lon == null -> context.getString(R.string.select_an_address)
        street.isNullOrBlank() && locality.isNullOrBlank() -> context.getString(R.string.select_an_address)
        else -> null
    }

    /** The kinds of saved address; the type is stored by name. */
    enum class AddressType {
        HOME,
        WORK,
        OTHER
    }
}
