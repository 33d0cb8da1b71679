package com.dravirel.module.domain.model.response

/** Settings of the product grid in the app config; none of its values is read yet. */
data class ItemsGridViewAdapter(
    var section: Config = Config("Items Grid View Adapter")
)
