package com.dranebex.core.models

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter is used for this class.
 */
@JsonClass(generateAdapter = true)
data class KusVolumeControlSetting constructor(

        /**
         * Custom wait message shown to the customer.
         */
        val customWaitMessage: String?
)
