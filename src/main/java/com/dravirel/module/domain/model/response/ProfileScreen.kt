package com.dravirel.module.domain.model.response

/**
 * Every property has a default, so a response that omits a field still yields a usable Config; the
 * four profile toggles default to status true and stay shown.
 */
data class ProfileScreen(
    var section: Config = Config(title = "Splash Screen", value = "First Screen App"),
    var showRecentOrdersInProfile: Config = Config(title = "Something", status = true),
    var showWalletInProfile: Config = Config(title = "Something", status = true),
    var showReferFriendInProfile: Config = Config(title = "Something", status = true),
    var showPromoCodesInProfile: Config = Config(title = "Something", status = true)
)
