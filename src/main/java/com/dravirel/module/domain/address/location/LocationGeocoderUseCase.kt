/*
 * Reverse-geocodes a map coordinate into a platform Address plus a display string, exposed as a
 * cold Flow of ApiResult. Each collection emits Loading, then a Success carrying either the first
 * matched Address paired with its text or null, and finally Idle. The text is either the
 * geocoder's first address line or, when the config flag CUSTOM_SHORT_ADDRESS is true, a string
 * built from feature, road, locality, admin area, postal code and country, each part switchable by
 * config keys. A Japanese default language or the REVERSE_ADDRESS flag changes the separators and
 * reverses the part order.
 */
package com.dravirel.module.domain.address.location

import android.location.Address
import android.location.Geocoder
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class LocationGeocoderUseCase(
    private val geocoder: Geocoder,
    networkExceptionHandling: NetworkExceptionHandling,
    private val servicesModel: ServicesModel,
) {

    /**
     * Both values are captured once at construction, so a later change to the default locale or to
     * REVERSE_ADDRESS is not seen by this instance.
     */
    private val language = servicesModel.defaultLocale.language
    /**
     * True only when the config entry is a Boolean true; a missing entry and false both give
     * false.
     */
    private val reverseAddress = (servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("REVERSE_ADDRESS") as Boolean?) == true
    operator fun invoke(location: LatLng): Flow<ApiResult<Pair<Address,String>?>> = flow {
        emit(ApiResult.Loading(ProgressBarState.Loading))
        try {
            // At most one result is requested; a null result fails the non-null cast and, like a
            // geocoder I/O error, lands in the catch.
            val addresses: List<Address> =
                geocoder.getFromLocation(location.latitude, location.longitude, 1) as List<Address>
            if (addresses.isNotEmpty()) {
                val address: Address = addresses[0]
                val addressValue = getShortAddress(address)
                emit(ApiResult.Success(Pair(address,addressValue)))
            } else {
                emit(ApiResult.Success(null))
            }
        } catch (e: Exception) {
            // Failures are not reported as errors; collectors get the same Success(null) as for an
            // empty result.
            emit(ApiResult.Success(null))
        } finally {
            // Idle is emitted after every outcome, including after an exception.
            emit(ApiResult.Loading(ProgressBarState.Idle))
        }
    }

    /**
     * Named alias for invoke, returning the same cold flow.
     */
    fun geocode(location: LatLng) = invoke(location)

    private fun getShortAddress(address: Address?): String {

        // Read again on every call, unlike reverseAddress; only an explicit true selects the
        // assembled format.
        val hideFields = (servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("CUSTOM_SHORT_ADDRESS") as Boolean?) == true
        var addressValue = ""
        // Each part below is included when its config key is absent or true and dropped only when
        // it is explicitly false. An empty part adds nothing, except the leading feature slot,
        // which always adds at least a delimiter.
        if (hideFields) {
            // Feature/Premise name
            addressValue = if (address?.featureName.isNullOrBlank().not()) {
                "${addressValue}${address?.featureName}"
            } else if (address?.premises.isNullOrBlank().not()) {
                "${addressValue}${address?.premises}"
            } else ""
            // Japanese and reversed formats get a leading dash
            addressValue = if (language.equals("ja",true) || reverseAddress) {
                "-${addressValue}${delimiter}"
            } else "${addressValue}${delimiter}"
            // Road
            addressValue = "$addressValue${run {
                val subThoroughfareIsEmpty = address?.subThoroughfare.isNullOrBlank()
                val thoroughfareIsEmpty = address?.thoroughfare.isNullOrBlank()
                if (subThoroughfareIsEmpty && thoroughfareIsEmpty) ""
                else {
                    val road = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("ROAD") as Boolean?
                    if (road != false) {
                        buildString {
                            val roadValue = "${address?.subThoroughfare.takeIf { !it.isNullOrBlank() }?.let { "$it" } ?: ""}${address?.thoroughfare.takeIf { !it.isNullOrBlank() }?.let { if (address?.subThoroughfare.isNullOrBlank().not()) "$separator$it" else "$it" } ?: ""}"
                            append("$roadValue$delimiter")
                        }
                    } else ""
                }
            }}"
            // Locality
            addressValue = "$addressValue${run {
                val subLocalityIsEmpty = address?.subLocality.isNullOrBlank()
                val localityIsEmpty = address?.locality.isNullOrBlank()
                if (subLocalityIsEmpty && localityIsEmpty) ""
                else {
                    val city = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("CITY") as Boolean?
                    if (city != false) {
                        buildString {
                            val cityValue = "${address?.subLocality.takeIf { !it.isNullOrBlank() }?.let { "$it" } ?: ""}${address?.locality.takeIf { !it.isNullOrBlank() }?.let { if (address?.subLocality.isNullOrBlank().not()) "$separator$it" else "$it" } ?: ""}"
                            append("$cityValue$delimiter")
                        }
                    } else ""
                }
            }}"
            // Administrative Area
            addressValue = "$addressValue${run {
                val subAdminAreaIsEmpty = address?.subAdminArea.isNullOrBlank()
                val adminAreaIsEmpty = address?.adminArea.isNullOrBlank()
                if (subAdminAreaIsEmpty && adminAreaIsEmpty) ""
                else {
                    val area = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("AREA") as Boolean?
                    if (area != false) {
                        buildString {
                            val adminAreaValue = "${address?.subAdminArea.takeIf { !it.isNullOrBlank() }?.let { "$it" } ?: ""}${address?.adminArea.takeIf { !it.isNullOrBlank() }?.let { if (address?.subAdminArea.isNullOrBlank().not()) "$separator$it" else "$it" } ?: ""}"
                            append("$adminAreaValue$delimiter")
                        }
                    } else ""
                }
            }}"
            // Postal Code
            addressValue = "$addressValue${if (address?.postalCode.isNullOrBlank().not()) {
                val postcode = servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("POSTAL_CODE") as Boolean?
                if (postcode != false) {
                    "${address?.postalCode}$delimiter"
                } else ""
            } else ""}"
            // Country
            addressValue = "$addressValue${if (address?.countryName.isNullOrBlank().not()) {
                val country =
                    servicesModel.config?.createAddressScreen?.addressFormat?.data?.get("COUNTRY_NAME") as Boolean?
                if (country != false) {
                    "${address?.countryName}$delimiter"
                } else ""
            } else ""}"

            // Remove trailing ", "
            if (addressValue.length > 2) {
                // Cuts the last two characters, the tail of the final delimiter: "Main St, Tokyo,
                // " becomes "Main St, Tokyo".
                val startIndex = addressValue.length - 2
                addressValue = addressValue.take(if (startIndex < 0) 0 else startIndex)
            }
            if (language.equals("ja",true) || reverseAddress) {
                // Example for Japanese with feature "Tower", subThoroughfare "1", thoroughfare
                // "Main", locality "Tokyo": the built "-Tower, 1, Main, Tokyo" splits into four
                // pieces, reverses to "Tokyo, Main, 1, -Tower" and, with commas stripped, becomes
                // "TokyoMain1-Tower".
                addressValue = addressValue.split(", ").reversed().joinToString{ it}.replace(", ", "").replace(",","")
            }
        } else {
            // Without the custom flag the geocoder's own first line is used unchanged; if it is
            // blank the result stays empty.
            if (address?.getAddressLine(0).isNullOrBlank().not())
                addressValue = "${address?.getAddressLine(0)}"
        }
        return addressValue
    }

    private val delimiter: String get() {
        // Getter evaluated on each use: three characters when reverseAddress is set, two
        // otherwise.
        return if (reverseAddress) ",  "
        else ", "
    }

    private val separator: String get() {
        // Joins the sub value and main value inside one part, such as subThoroughfare and
        // thoroughfare. For Japanese it equals the ", " delimiter, so the final reversal also
        // swaps those two values.
        if (language != "ja") {
            return if(reverseAddress) ",  " else " "
        }
        return ", "
    }


}
