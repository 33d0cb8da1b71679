package productsearch

/** What the product search asks its view model: find products by a query, or refresh one store's products. */
sealed class ProductsAction {
    class Search(val query: String) : ProductsAction()
    class Update(val productId: String?) : ProductsAction()
}
