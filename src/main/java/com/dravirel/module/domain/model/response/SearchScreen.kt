/*
 * Holds search settings as mutable Config fields with defaults.
 */
package com.dravirel.module.domain.model.response

/**
 * Both toggles pass no value, so Config's own default applies.
 */
data class SearchScreen(
    var section: Config = Config(label = "Splash Screen", description = "First Screen App"),
    var homeSearchMerchantsOnly: Config = Config(label = "Something"),
    var searchLayoutTypeEnabled: Config = Config(label = "Something")
)
