/*
 * Two preset Config settings; showServiceName starts with its flag set true.
 */
package com.dravirel.module.domain.model.response

data class FeedbackSheet(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var showServiceName: Config = Config("Something", value = true)
)
