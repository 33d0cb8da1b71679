/*
 * Groups settings as mutable Config fields with defaults, laid out like ProfileScreen.
 */
package com.dravirel.module.domain.model.response

/**
 * Each of the three toggles starts true, and section keeps the splash label and description.
 */
data class SettingScreen(
    var section: Config = Config(label = "Splash Screen", description = "First Screen App"),
    var showBillingInfo: Config = Config(label = "Something", value = true),
    var showFaqInSettings: Config = Config(label = "Something", value = true),
    var showLanguageButtonOnSetting: Config = Config(label = "Something", value = true)
)
