package app.api

import com.dravirel.module.pojos.services.MenuItemObject

/** One page of the products of the open banner. */
interface MenuItemsService {
    suspend fun fetchMenuItems(pageIndex: Int, pageLimit: Int): ArrayList<MenuItemObject>
}
