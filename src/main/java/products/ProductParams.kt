package products

/** A product as kept for search, a row of the Products table. */
class ProductParams {
    @JvmField
    var id: String = ""

    @JvmField
    var brandName: String? = null

    @JvmField
    var searchLabel: String? = null

    @JvmField
    var searchKeywords: String? = null

    @JvmField
    var category: String? = null
}
