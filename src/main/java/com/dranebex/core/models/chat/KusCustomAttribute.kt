package com.dranebex.core.models.chat

/** One custom attribute of the current customer, typed from its JSON value. */
data class KusCustomAttribute(val name: String, val type: KusCustomAttributeType, val value: Any?)

enum class KusCustomAttributeType { Double, Date, String, Bool, Undefined }
