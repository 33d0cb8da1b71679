package com.dranebex.core.utils.extensions

import java.util.Locale

/** The locale as the API's lang value, e.g. "en" or "en-us". */
internal fun Locale.formattedLanguage(): String = toLanguageTag().lowercase(Locale.US)
