package com.dravirel.module.ui.model

/** A tip the checkout offers: its text, its amount, and whether it is the one chosen. */
class TipOption {
    var tipLabel: String? = null
    var tipValue: Double = 0.0
    var isSelected: Boolean = false
}
