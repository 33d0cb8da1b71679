/*
 * Two preset Config settings; hasWhatsApp keeps Config's default flag, false.
 */
package com.dravirel.module.domain.model.response

data class ContactUsSheet(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var hasWhatsApp: Config = Config("Something")
)
