/*
 * A list item that also carries its child items and optional collection data.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.pojos.CollectionData

interface IListItemGroup : IListItem {

    val items: List<IListItem>
    val collectionData: CollectionData?

}
