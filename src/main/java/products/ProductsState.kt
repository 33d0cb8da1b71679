package products

/** Which of the my-products lists hold items: none, one of them, or both. */
sealed class ProductsState {
    object Empty : ProductsState()

    object Single : ProductsState()

    object Both : ProductsState()
}
