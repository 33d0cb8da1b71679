/*
 * Holds an organization's id and name as one immutable value; data-class equality compares both
 * fields.
 */
package com.dranebex.core

data class DranebexAPIInfo(
    val orgId: String,
    val orgName: String
)
