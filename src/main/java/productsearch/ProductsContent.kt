package productsearch

import com.dravirel.module.pojos.services.MenuItemObject

/** The products the last search found. */
class ProductsContent(var searchResult: Collection<MenuItemObject> = emptyList())
