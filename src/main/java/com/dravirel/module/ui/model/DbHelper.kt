/*
 * Opens the products.db SQLite database, which holds FTS4 full-text tables for brands, products,
 * categories and, when ServicesModel is not single-store, stores. Any version change, up or down,
 * drops every table and creates them again, so no stored row survives it.
 */
package com.dravirel.module.ui.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DbHelper(context: Context) : SQLiteOpenHelper(
    context, DATABASE_NAME, null, DATABASE_VERSION
) {

    private fun createTables(db: SQLiteDatabase) {
        // id is UNINDEXED, so FTS4 stores and returns it but MATCH searches only the text columns.
        db.execSQL("CREATE VIRTUAL TABLE brands USING FTS4(id UNINDEXED, brand)")
        db.execSQL("CREATE VIRTUAL TABLE products USING FTS4(id UNINDEXED, label, keywords)")
        db.execSQL("CREATE VIRTUAL TABLE categories USING FTS4(id UNINDEXED, category)")
        // singleStore is read only when the tables are built, so changing it later has no effect
        // until the next rebuild.
        if (!ServicesModel.instance().singleStore) {
            db.execSQL("CREATE VIRTUAL TABLE stores USING FTS4(id UNINDEXED, name, tags, slug)")
        }
    }

    private fun dropTables(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS products")
        db.execSQL("DROP TABLE IF EXISTS brands")
        db.execSQL("DROP TABLE IF EXISTS categories")
        // stores is dropped in every case; IF EXISTS covers a single-store build where it was
        // never created.
        db.execSQL("DROP TABLE IF EXISTS stores")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Rebuild the database by dropping tables
        dropTables(db)
        createTables(db)
    }

    override fun onCreate(db: SQLiteDatabase) {
        createTables(db)
    }

    /**
     * Delegating to onUpgrade makes a downgrade rebuild the tables instead of raising
     * SQLiteOpenHelper's default error.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Rebuild the database by dropping tables
        onUpgrade(db, oldVersion, newVersion)
    }

    companion object {
        /**
         * Increase the DATABASE_VERSION to create/rebuild the local database tables
         */
        const val DATABASE_VERSION = 12
        const val DATABASE_NAME = "products.db"
    }
}
