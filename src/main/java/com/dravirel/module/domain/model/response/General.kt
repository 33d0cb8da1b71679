/*
 * Bundles general settings into one value, each property a Config with its own default, so
 * General() with no arguments already has every setting filled in.
 */
package com.dravirel.module.domain.model.response

/**
 * All 21 properties are mutable Config fields, and equals, hashCode and copy cover all of them.
 * Seven defaults pass value = true, and the rest leave value to Config's own default.
 * hideCountryCode uses Config() with no arguments, and section is the only one given two strings.
 */
data class General(
    var section: Config = Config("Splash Screen", "First Screen App"),

    var enableAcceptPrivacy: Config = Config("Something"),

    var enableAdjust: Config = Config("Something"),

    var hideCountryCode: Config = Config(),

    var showFullWidthStores: Config = Config("Something"),

    var showFullWidthItem: Config = Config("Something"),

    var additionalInfoIsRequired: Config = Config("Something"),

    var showProductSuggestions: Config = Config("Something", value = true),

    var changeArabicFont: Config = Config("Something"),

    var showTabIndicator: Config = Config("Something", value = true),

    var textButtonAllCaps: Config = Config("Something", value = true),

    var showFeedbackPopup: Config = Config("Something", value = true),

    var showAlternatives: Config = Config("Something"),

    var roundItems: Config = Config("Something", value = true),

    var cartHasBackground: Config = Config("Something", value = true),

    var showAppRating: Config = Config("Something", value = true),

    var showAddressString: Config = Config("Something"),

    var showCurrencyBeforeAmount: Config = Config("Something"),

    var showMoreAddressDetails: Config = Config("Something"),

    var enableWebEngage: Config = Config("Something"),

    var animateActivityTransitions: Config = Config("Something")
)
