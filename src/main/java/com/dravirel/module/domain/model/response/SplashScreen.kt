/*
 * Holds the splash screen's settings as a data class in which every property is a Config with a
 * default, so calling SplashScreen() with no arguments yields a complete set.
 */
package com.dravirel.module.domain.model.response

/**
 * Every property is a var and can be reassigned. Where value = true is not passed, the value comes
 * from Config's own parameter default.
 */
data class SplashScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var chooseLanguageOnStart: Config = Config("Show Language Selection Button on Top"),
    var showFlagsOnStart: Config = Config("Something",value = true),
    var runHideSystemUI: Config = Config("Something",value = true),
    var showLanguageButton: Config = Config("Something",value = true),
    var animateLogo: Config = Config("Something"),
    var freshChatEnabled: Config = Config("Something",value = true),
    var showBrowseButton: Config = Config("Something",value = true),
    var showDefaultCountryCode: Config = Config("Something"),
    var enableSmartLock: Config = Config("Something",value = true)
)
