package com.dravirel.module.domain.model.response

/**
 * Each settings toggle defaults to status true when absent; section defaults to the same
 * placeholder Config as the other screens.
 */
data class SettingScreen(
    var section: Config = Config(title = "Splash Screen", value = "First Screen App"),
    var showBillingInfo: Config = Config(title = "Something", status = true),
    var showFaqInSettings: Config = Config(title = "Something", status = true),
    var showLanguageButtonOnSetting: Config = Config(title = "Something", status = true)
)
