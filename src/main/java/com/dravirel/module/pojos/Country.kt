package com.dravirel.module.pojos

import java.io.Serializable

/** A country of an address: its name and ISO code. */
class Country(var name: String?, var code: String?) : Serializable
