package com.dravirel.module.core.data

import androidx.room.RoomDatabase
import app.products.ProductDao
import app.storecache.StoreDao

/** The app's search cache: products and stores (AppDatabase_Impl holds the schema). */
abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao

    abstract fun storeDao(): StoreDao

    override fun clearAllTables() {
        runInTransaction {
            openHelper.writableDatabase.execSQL("DELETE FROM `Products`")
            openHelper.writableDatabase.execSQL("DELETE FROM `Stores`")
        }
    }
}
