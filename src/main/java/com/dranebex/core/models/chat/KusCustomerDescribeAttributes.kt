package com.dranebex.core.models.chat

/** The customer attributes sent to PATCH /c/v1/customers/current, by attribute name. */
typealias KusCustomerDescribeAttributes = Map<String, @JvmSuppressWildcards Any?>
