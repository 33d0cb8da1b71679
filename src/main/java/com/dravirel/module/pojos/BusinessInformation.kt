/*
 * Mutable holder of five optional business details; @JvmField makes each a plain public field for
 * Java callers.
 */
package com.dravirel.module.pojos

data class BusinessInformation(
    @JvmField var businessName: String? = null,
    @JvmField var businessIdType: String? = null,
    @JvmField var businessId: String? = null,
    @JvmField var businessPhone: String? = null,
    @JvmField var businessEmail: String? = null
)
