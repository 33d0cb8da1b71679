package storesearch

/** What the store search asks its view model: find stores by a query, or refresh the stored stores. */
sealed class StoresAction {
    class Search(val query: String) : StoresAction()
    object Update : StoresAction()
}
