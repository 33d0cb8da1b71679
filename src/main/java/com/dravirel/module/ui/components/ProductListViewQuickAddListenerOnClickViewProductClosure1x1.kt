package com.dravirel.module.ui.components

import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter

/**
 * Opens a product for a new choice by looking up a fresh copy by id; if none is found the cast of null throws.
 */
internal class ProductListViewQuickAddListenerOnClickViewProductClosure1x1(private val owner: ProductListView, private val item: MenuItemObject): () -> Unit {
    override fun invoke() {
        ViewRouter.getInstance()
            .viewProduct(owner.findActivity(owner.context), ServicesModel.instance()
                .findMenuItemById(item.id)
                ?.newChoice() as MenuItemObject, owner.collectionData, true, false)
    }
}
