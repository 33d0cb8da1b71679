package com.dravirel.module.domain.model.response

/** Settings of the home screen in the app config; none of its values is read yet. */
data class HomeScreen(
    var section: Config = Config("Home Screen")
)
