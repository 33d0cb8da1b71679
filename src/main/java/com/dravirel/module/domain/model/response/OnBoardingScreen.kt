/*
 * Groups onboarding screen settings as labelled Config entries, each built by default with only a
 * label.
 */
package com.dravirel.module.domain.model.response

data class OnBoardingScreen(
    var section: Config = Config(label = "OnBoarding Screen"),
    var showOnBoardingScreen: Config = Config(label = "Enable OnBoarding Screens"),
    var showIndiactor: Config = Config(label = "Show Indicators"),
    var showNextPreviousButton: Config = Config(label = "Show Next PreviousButton")
)
