package com.dranebex.core.models

import nm.h_2

/**
 * Moshi's generated adapter is used for this class.
 */
@h_2(generateAdapter = true)
internal data class KusVolumeControlSetting constructor(

        /**
         * Custom wait message shown to the customer.
         */
        val customWaitMessage: String?
)
