package com.dravirel.module.domain.model.response

/**
 * Each Config key holds the exact label text, spelling included; only the wallet tab defaults its
 * value to true.
 */
data class NavigationBar(
    var section: Config = Config(key = "Bottom Naviation Bar"),
    var showRecentOrdersTab: Config = Config(key = "Show Recent Order Tab"),
    var showWalletTab: Config = Config(key = "Show Wallet Tab", subKey = "Replace Favorite Tab With Wallet Tab", value = true)
)
