/*
 * Click action that opens a product view for the captured menu item through ViewRouter, using the
 * fragment's activity and promo collection data.
 */
package com.dravirel.module.presentation.search

import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ViewRouter

internal class SearchFragmentOnViewCreatedClickerOnClickViewProductClosure1x1(private val fragment: SearchFragment,
                        private val myitem: MenuItemObject) : () -> Unit {

    override fun invoke() {
        // Passes myitem.newChoice() rather than myitem itself, followed by the fixed flags false
        // and then true.
        ViewRouter
            .getInstance()
            .viewProduct(fragment.activity,
                myitem.newChoice(),
                fragment.promoCollectionData,
                false,
                true)
    }
}
