/*
 * Lists three reasons a conversation can be locked, each holding its lowercase snake_case string
 * form.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KusConversationLockReason(val value: String) {
	CUSTOMER_ENDED("customer_ended"),
	USER_ENDED("user_ended"),
	TIMED_OUT("timed_out")
}
