package com.dravirel.module.domain.model.response

import java.io.Serializable

/** A language the market offers: its code, whether it is offered now and whether it is the default. */
data class Language(
    var value: String = "",
    var isActive: Boolean = false,
    var default: Boolean = false
) : Serializable
