/*
 * Carries business information and a message; businessInfo defaults to a new BusinessInformation.
 */
package com.dravirel.module.pojos

data class OnBusinessInformationResponse(
    @JvmField var businessInfo: BusinessInformation? = BusinessInformation(),
    @JvmField var message: String? = null
)
