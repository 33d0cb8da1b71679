package com.dravirel.module.domain.model.response

/**
 * Keys are matched as literal text, so the misspelt field and key names must stay as they are.
 */
data class OnBoardingScreen(
    var section: Config = Config(key = "OnBoarding Screen"),
    var showOnBoardingScreen: Config = Config(key = "Enable OnBoarding Screens"),
    var showIndiactor: Config = Config(key = "Show Indicators"),
    var showNextPreviousButton: Config = Config(key = "Show Next PreviousButton")
)
