/*
 * Adapts an operation's country data to a ListItem, taking the image from countryFlag and the
 * identifier from operationUid.
 */
package com.dravirel.module.domain.model.response

import com.dravirel.module.ui.model.ListItem

data class OperationResponse(

    var countryIso: String?,
    var countryName: String?,
    val operationUid: String, val countryFlag: String

) : ListItem() {
    /**
     * A null countryName gives an empty label.
     */
    override val itemLabel get() = countryName ?: ""
    override val itemImageUrl get() = countryFlag
    override val identifier get() = operationUid
}
