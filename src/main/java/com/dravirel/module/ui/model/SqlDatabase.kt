/*
 * Builds and queries a local SQLite full-text index of the products and stores held by
 * ServicesModel. prepareProductsDatabase and prepareStoresDatabase each empty and refill their
 * tables inside one transaction, and the products pass also fills in-memory sets of normalized
 * brand and category words. searchProducts matches a query in three passes: categories and brands
 * through fuzzy word matching against those sets, then product labels and keywords through a
 * prefix MATCH. It maps the hit ids back to ServicesModel objects. Searches read only what the
 * last prepare call wrote, and all state sits in the companion object, shared by every caller.
 */
package com.dravirel.module.ui.model

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.utils.Utilities

import logging.AppLogger

import org.apache.commons.text.similarity.LevenshteinDistance as EditDistance

import java.util.ArrayList
import java.util.HashSet
import java.util.TreeSet

class SqlDatabase {
    companion object {
        /**
         * Created on first use by either getter below and then reused, so both getters open
         * databases from the same helper.
         */
        private var helper: DbHelper? = null
        /**
         * Each flag is set on entry to its prepare method and cleared in its finally block, so a
         * call that arrives while the same rebuild is running returns at once and rebuilds
         * nothing.
         */
        var preparingStoresDatabase = false
        var preparingProductsDatabase = false
        /**
         * Refilled by prepareProductsDatabase alongside the brands and categories tables; these
         * words are the candidates that getMatchingWords compares a search against.
         */
        var brands: MutableSet<String> = mutableSetOf()
        var categories: MutableSet<String> = mutableSetOf()

        /**
         * Opens the database for writing, for the two prepare methods.
         */
        private fun getWritableDatabase(): SQLiteDatabase {
            if (helper == null)
                helper = DbHelper(ServicesModel.instance().appContext)
            if (helper == null) throw IllegalArgumentException("Database not readable!")
            return helper!!.writableDatabase
        }

        /**
         * Opens the database for reading, for the search methods.
         */
        private fun getDatabase(): SQLiteDatabase {
            if (helper == null)
                helper = DbHelper(ServicesModel.instance().appContext)
            if (helper == null) throw IllegalArgumentException("Database not readable!")
            return helper!!.readableDatabase
        }

        fun prepareProductsDatabase(serviceId: String) {
            // A nested or repeated call is skipped rather than queued.
            if (preparingProductsDatabase) return
            preparingProductsDatabase = true

            AppLogger.instance.log("PREPARING_DB")

            var db: SQLiteDatabase? = null

            try {
                db = getWritableDatabase()
                // The deletes and all inserts share this transaction, so readers see either the
                // old index or the complete new one.
                db.beginTransaction()
                db.execSQL("delete from products")
                db.execSQL("delete from brands")
                db.execSQL("delete from categories")
                brands.clear()
                categories.clear()

                // In single-store mode the check below is skipped, so every product is indexed
                // whatever serviceId is.
                ServicesModel.instance().productsMap.values.forEach {
                    val item = it as MenuItemObject

                    // In multi-store mode only the products of the requested service are indexed
                    if (!ServicesModel.instance().singleStore) {
                        if (serviceId != item.service!!.id) return@forEach
                    }

                    val brandName = item.brandName
                    if (brandName != null && !brandName.isBlank()) {
                        // Stored normalized and lowercased, the same form searchProducts gives the
                        // query, so later matches compare like with like.
                        val brandWords = Utilities.normalize(brandName).lowercase()
                        val brandValues = ContentValues()
                        brandValues.put("id", item.id)
                        brandValues.put("brand", brandWords)
                        db.insert("brands", null, brandValues)
                        brands.add(brandWords)
                    }

                    val label = item.searchLabel1
                    val keywords = item.searchKeywords
                    val values = ContentValues()
                    values.put("id", item.id)
                    values.put("label", label)
                    // Commas become spaces so each comma-separated keyword is indexed as its own
                    // word.
                    if (keywords != null && !keywords.isBlank()) values.put(
                        "keywords",
                        keywords.replace(",", " ")
                    )
                    db.insert("products", null, values)

                    val category = item.category
                    if (category != null && !category.isBlank()) {
                        val categoryValues = ContentValues()
                        val categoryWords = Utilities.normalize(category).lowercase()
                        categoryValues.put("id", item.id)
                        categoryValues.put("category", categoryWords)
                        db.insert("categories", null, categoryValues)
                        categories.add(categoryWords)
                    }
                }
                // Without this mark, endTransaction in the finally block rolls back the deletes
                // and every insert.
                db.setTransactionSuccessful()
            } finally {
                preparingProductsDatabase = false
                // db stays null when opening the database threw, and then there is no transaction
                // to end.
                db?.endTransaction()
            }
        }

        fun prepareStoresDatabase() {
            // Stores are indexed only in multi-store mode, and searchStores returns nothing in
            // single-store mode.
            if (ServicesModel.instance().singleStore) return

            if (preparingStoresDatabase) return
            preparingStoresDatabase = true

            var db: SQLiteDatabase? = null

            try {
                db = getWritableDatabase()
                db.beginTransaction()
                if (!ServicesModel.instance().singleStore) {
                    db.execSQL("delete from stores")
                    ServicesModel.instance().servicesMap.values.forEach {
                        val values = ContentValues()
                        values.put("id", it.id)
                        values.put("name", it.label)
                        // With joinToString's default separator, tags a and b are stored as the
                        // single column value "a, b".
                        it.storeTags?.let { tags ->
                            values.put("tags", tags.joinToString())
                        }
                        db.insert("stores", null, values)
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                preparingStoresDatabase = false
                db?.endTransaction()
            }
        }

        private fun findInProducts(db: SQLiteDatabase, searchString: String): Collection<String> {
            val res: MutableSet<String> = TreeSet()

            // The trailing asterisk asks for a prefix match, so "choc" finds "chocolate".
            val c = db.rawQuery(
                "SELECT id FROM products WHERE products MATCH ?",
                arrayOf("'$searchString*'")
            )
            while (c!!.moveToNext()) {
                val pos = c.getColumnIndexOrThrow("id")
                res.add(c.getString(pos))
            }
            c.close()

            return res
        }

        private fun findInBrands(db: SQLiteDatabase, searchString: String): Collection<String> {
            val res: MutableSet<String> = TreeSet()

            // searchString already arrives normalized and lowercased from searchProducts.
            val matched = getMatchingWords(brands, searchString)
            if (matched.isNotEmpty()) {
                // Only the first matched brand word is queried, even when several words match.
                val matchedString = matched.first()
                val c = db.rawQuery("SELECT id FROM brands WHERE brand MATCH ?", arrayOf(matchedString))
                if (c != null) {
                    while (c.moveToNext()) {
                        val pos = c.getColumnIndexOrThrow("id")
                        res.add(c.getString(pos))
                    }
                    c.close()
                }
            }

            return res
        }

        /**
         * Follows the same steps as findInBrands, using the category table and the categories set.
         */
        private fun findInCategories(db: SQLiteDatabase, searchString: String): Set<String> {
            val res: MutableSet<String> = TreeSet()

            val matched = getMatchingWords(categories, searchString)
            if (matched.isNotEmpty()) {
                val c = db.rawQuery(
                    "SELECT id FROM categories WHERE category MATCH ?",
                    arrayOf(matched.first())
                )
                if (c != null) {
                    while (c.moveToNext()) {
                        val pos = c.getColumnIndexOrThrow("id")
                        res.add(c.getString(pos))
                    }
                    c.close()
                }
            }

            return res
        }

        /** The words of the given texts nearest to the search by edit distance; none when none is near. */
        fun matchingWords(texts: Collection<String?>, searchString: String): Collection<String> {
            // Splits each text on spaces and commas, drops blank pieces and removes duplicates
            // through the set.
            val words = texts.filterNotNull().flatMap { Utilities.normalize(it).lowercase().split(' ', ',') }
            return getMatchingWords(words.filter { it.isNotBlank() }.toSet(), Utilities.normalize(searchString).lowercase())
        }

        /**
         * Fuzzy-matches the search string against the prefixes of the given words (and the whole
         * words), raising the allowed edit distance step by step until something matches.
         */
        private fun getMatchingWords(
            items: Collection<String>,
            searchString: String
        ): Collection<String> {
            // One edit is allowed per four characters of search: "bakry" (5) allows up to 1, and a
            // search under four characters allows only exact matches.
            val threshold = searchString.length / 4
            val processedItems: MutableSet<String> = HashSet()
            val res: MutableSet<ResultItem> = HashSet()
            var currentThreshold = 0
            // The loop stops at the first distance level that yields any word, so an exact match
            // shuts out every looser one.
            while (processedItems.size == 0 && currentThreshold <= threshold) {
                // The edit-distance class built with a limit returns -1 when the distance exceeds
                // it.
                val levenshtein = EditDistance(currentThreshold)
                items.forEach {
                    val itemNorm = Utilities.normalize(it)
                    // The item is cut to the search length, so "bak" compared with "bakery"
                    // becomes "bak" against "bak", distance 0.
                    val len =
                        if (itemNorm.length <= searchString.length) itemNorm.length else searchString.length
                    val r = itemNorm.substring(0, len)
                    // The whole word counts too, so that a letter left out ("bakry") still finds it.
                    val dist = maxOf(levenshtein.apply(r, searchString), levenshtein.apply(itemNorm, searchString))
                    // processedItems keeps a word that normalizes the same way from being added
                    // twice.
                    if (dist >= 0 && !processedItems.contains(itemNorm)) {
                        processedItems.add(itemNorm)
                        res.add(ResultItem(itemNorm, threshold))
                    }
                }
                currentThreshold++
            }

            return res.sortedBy { a -> a.distance }.map { o -> o.id }
        }

        /**
         * Ids not found in productsMap are dropped without error.
         */
        private fun getItems(ids: Collection<String>): List<MenuItemObject> {
            val res = ArrayList<MenuItemObject>()

            ids.forEach {
                val item = ServicesModel.instance().productsMap[it]
                if (item != null) res.add(item as MenuItemObject)
            }

            return res
        }

        fun searchProducts(searchValue: String?): Collection<MenuItemObject> {
            if (searchValue == null) return ArrayList()
            val value = Utilities.normalize(searchValue).lowercase()

            val db = getDatabase()
            val categories = findInCategories(db, value)
            // Each id appears in only one list: category hits win over brand hits, and both win
            // over title hits.
            val brands: List<String> = findInBrands(db, value).filter { !categories.contains(it) }
            val titles: List<String> = findInProducts(db, value).filter { !categories.contains(it) }.filter { !brands.contains(it) }

            val res = ArrayList<MenuItemObject>()
            val categoriesPresent = categories.isNotEmpty()
            val brandsPresent = brands.isNotEmpty()

            val categoryItems = getItems(categories)
            val brandItems = getItems(brands)
            val titleItems = getItems(titles)

            // With any category hit, the result lists category items, then brand items, then title
            // items, each group sorted on its own.
            if (categoriesPresent) {
                val serviceComparator =
                    compareBy<MenuItemObject> { c -> c.category }
                        .thenByDescending { o -> o.brandRecommendationLevel }
                        .thenBy { o -> o.service }
                        .thenByDescending { o -> o.brandName }
                        .thenBy { o -> o.labelToDisplay }

                res.addAll(categoryItems.sortedWith(serviceComparator))
                res.addAll(brandItems.sortedWith(serviceComparator))
                res.addAll(titleItems.sortedWith(serviceComparator))
            } else if (brandsPresent) {
                val serviceComparator = compareByDescending<MenuItemObject> { o ->
                    o.brandRecommendationLevel
                }. thenBy { o -> o.service }
                    .thenBy { o -> o.category }
                    .thenByDescending { o -> o.brandName }
                    .thenBy { o -> o.labelToDisplay }

                res.addAll(brandItems.sortedWith(serviceComparator))
                res.addAll(categoryItems.sortedWith(serviceComparator))
                res.addAll(titleItems.sortedWith(serviceComparator))
            } else {
                val serviceComparator =
                    compareBy<MenuItemObject> { c -> c.category }.thenBy { o -> o.service }
                        .thenByDescending { o -> o.brandRecommendationLevel }
                        .thenByDescending { o -> o.brandName }
                        .thenBy { o -> o.labelToDisplay }

                res.addAll(titleItems.sortedWith(serviceComparator))
            }

            return res
        }

        fun searchStores(searchString: String?): Collection<ServiceObject> {
            if (ServicesModel.instance().singleStore) return ArrayList()

            if (searchString == null) return ArrayList()
            // Only normalized here, not lowercased as in searchProducts.
            val value = Utilities.normalize(searchString)

            val db = getDatabase()
            val res: MutableList<ServiceObject> = ArrayList()

            // A single word is searched as a prefix
            val c = db.rawQuery(
                "SELECT id FROM stores WHERE stores MATCH ? GROUP BY id",
                arrayOf(if (!value.contains(" ")) "'$value*'" else value)
            )
            // GROUP BY yields each store id once; ids missing from servicesMapById are skipped.
            while (c!!.moveToNext()) {
                val pos = c.getColumnIndexOrThrow("id")
                val id = c.getString(pos)
                ServicesModel.instance().servicesMapById[id]?.let {
                    res.add(it as ServiceObject)
                }
            }
            c.close()

            return res
        }
    }

    /**
     * Pairs a matched word with the distance value that getMatchingWords sorts its results by.
     */
    class ResultItem(
        var id: String,
        var distance: Int
    )
}
