package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

/** A request body that names the app's language; the language is the one in use when it is built. */
open class LocalLocale : Serializable {
    var locale: String = ServicesModel.instance().defaultLocale.language
}
