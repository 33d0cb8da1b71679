package app.product.sheets

/** What the product screen asks its view model: favourite the product, or ask to be told when it is back. */
sealed class ProductAction {
    object ToggleFavorite : ProductAction()
    class ToggleNotify(val addItem: Boolean) : ProductAction()
}
