package com.dravirel.module.domain.model.response

/**
 * Both search flags default to a Config with only a title, so other fields keep Config's own
 * defaults.
 */
data class SearchScreen(
    var section: Config = Config(title = "Splash Screen", value = "First Screen App"),
    var homeSearchMerchantsOnly: Config = Config(title = "Something"),
    var searchLayoutTypeEnabled: Config = Config(title = "Something")
)
