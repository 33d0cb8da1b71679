/*
 * Groups settings as mutable Config fields, each with a default, so an instance built with no
 * arguments already has every entry filled.
 */
package com.dravirel.module.domain.model.response

/**
 * The four toggles start with value set to true, and section reuses the splash label and
 * description.
 */
data class ProfileScreen(
    var section: Config = Config(label = "Splash Screen", description = "First Screen App"),
    var showRecentOrdersInProfile: Config = Config(label = "Something", value = true),
    var showWalletInProfile: Config = Config(label = "Something", value = true),
    var showReferFriendInProfile: Config = Config(label = "Something", value = true),
    var showPromoCodesInProfile: Config = Config(label = "Something", value = true)
)
