/*
 * Holds two mutable, non-null Config settings, each defaulting when omitted.
 */
package com.dravirel.module.domain.model.response

data class UserInfoSheet(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showDoubleOptIn: Config = Config("Something"),
)
