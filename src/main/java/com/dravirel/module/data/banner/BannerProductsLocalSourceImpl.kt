/*
 * Pages through the banner item IDs held in the in-memory services model, resolving each ID to a
 * menu item on the Default dispatcher and silently dropping IDs that resolve to nothing.
 */
package com.dravirel.module.data.banner

import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.MenuItemsService

internal class BannerProductsLocalSourceImpl(private val servicesModel: ServicesModel) :
    MenuItemsService {
    override suspend fun fetchMenuItems(
        pageIndex: Int,
        PAGE_LIMIT: Int
    ): ArrayList<MenuItemObject> {
        return withContext(Dispatchers.Default) {
            val menuItemObjects = arrayListOf<MenuItemObject>()
            // pageIndex is an item offset rather than a page number: pageIndex 10 with PAGE_LIMIT
            // 5 visits indices 10 to 14, ending early at the list end.
            for (index in pageIndex until PAGE_LIMIT + pageIndex) {
                if (index >= servicesModel.bannerItems.size) break
                val menuItemObject = servicesModel.findMenuItemById(servicesModel.bannerItems[index])
                menuItemObject?.let {
                    menuItemObjects.add(it)
                }
            }
            menuItemObjects
        }
    }
}
