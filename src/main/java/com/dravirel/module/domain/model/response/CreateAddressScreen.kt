/*
 * Address form settings as Config entries; three flags default true, while isPostalCodeMandatory
 * is a read-only val left at Config defaults, so its flag is false.
 */
package com.dravirel.module.domain.model.response

data class CreateAddressScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var getAreaFromGoogleMaps: Config = Config("Something", value = true),
    var showAddressConfirmationPopup: Config = Config("Something", value = true),
    var addressFormat: Config = Config("Address_Format", value = true),
    val isPostalCodeMandatory: Config = Config()
) {
    /**
     * Constant string keys; a value may differ from its name, as USE_COUNTRY holds COUNTRY_NAME.
     */
    companion object {
        const val ADDRESS_FORMAT = "ADDRESS_FORMAT"
        const val USE_POSTAL_CODE = "POSTAL_CODE"
        const val USE_CITY = "CITY"
        const val USE_ROAD = "ROAD"
        const val USE_AREA = "AREA"
        const val CUSTOM_SHORT_ADDRESS = "CUSTOM_SHORT_ADDRESS"
        const val USE_COUNTRY = "COUNTRY_NAME"
        const val REVERSE = "REVERSE_ADDRESS"

        /**
         * The two format values, full and short.
         */
        const val ADDRESS_FORMAT_FULL = "FULL"
        const val ADDRESS_FORMAT_SHORT = "SHORT"
    }
}
