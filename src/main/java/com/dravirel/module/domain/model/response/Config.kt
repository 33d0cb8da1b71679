/*
 * One setting: label, description, flag defaulting false, integer defaulting -1, untyped map.
 */
package com.dravirel.module.domain.model.response

data class Config(
    var label: String? = null,
    var description: String? = null,
    var value: Boolean? = false,
    var dimen: Int? = -1,
    var data: HashMap<Any, Any>? = null
)
