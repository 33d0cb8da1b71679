/*
 * Holds an app name and code; os defaults to "android", and locale defaults to the language of
 * ServicesModel's default locale when the object is built.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.ui.model.ServicesModel

data class AddressDeleteParam(
        var appName: String,
        var code: String,
        val os: String = "android",
        var locale: String? = ServicesModel.instance().defaultLocale.language
)
