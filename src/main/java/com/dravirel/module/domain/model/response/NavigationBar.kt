/*
 * Groups bottom navigation bar settings as labelled Config entries; the wallet tab alone passes
 * value = true by default.
 */
package com.dravirel.module.domain.model.response

data class NavigationBar(
    var section: Config = Config(label = "Bottom Naviation Bar"),
    var showRecentOrdersTab: Config = Config(label = "Show Recent Order Tab"),
    var showWalletTab: Config = Config(label = "Show Wallet Tab", description = "Replace Favorite Tab With Wallet Tab", value = true)
)
