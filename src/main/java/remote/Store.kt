/*
 * Plain store record with value equality over its id, name, tags and slug.
 */
package remote

class Store {
    var storeId: String = ""
    var name: String? = ""
    var tags: String? = ""
    val slug: String? = ""

    override fun toString(): String {
        return "Stores(storeID=$storeId, name=$name, tags=$tags, slug=$slug)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Store) return false

        if (storeId != other.storeId) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (slug != other.slug) return false

        return true
    }

    /**
     * Hashes the same four fields as equals; storeId is non-null and hashed directly, while a null
     * name, tags or slug each counts as 0.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        return result
    }
}
