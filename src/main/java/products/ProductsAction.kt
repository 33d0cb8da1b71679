package products

/** What the my-products screen asks its view model to load. */
sealed class ProductsAction {
    object LoadFavorites : ProductsAction()

    object LoadNotifyItems : ProductsAction()
}
