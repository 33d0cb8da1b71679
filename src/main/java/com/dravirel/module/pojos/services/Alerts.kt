package com.dravirel.module.pojos.services

/** An alert that the store data asks to show on one screen (displayType = AlertDisplayType.key). */
class Alerts {
    var displayType: String? = null
    var title: String? = null
    var description: String? = null
    var message: String? = null
    var url: String? = null
}
