/*
 * Implements the product DAO over a Room database. insert and deleteAll each run one write inside
 * its own transaction, using an insert adapter and a shared delete statement built once in the
 * constructor. The three search methods run a LIKE query against the products table, read the
 * productID column into a list and release the cursor and query afterwards. searchMenuItems runs
 * ProductSearch.search, which calls those three queries, inside a single transaction.
 */
package app.products;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dravirel.module.pojos.services.MenuItemObject;

import products.ProductParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDaoImpl implements ProductDao {
    public final RoomDatabase database;
    public final ProductInsertAdapter insertAdapter;
    public final ProductDeleteAdapter deleteAdapter;

    public ProductDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ProductInsertAdapter(roomDatabase);
        this.deleteAdapter = new ProductDeleteAdapter(roomDatabase);
    }

    public void insert(ProductParams productObject) {
        // Room throws IllegalStateException here when called on the main thread, unless
        // main-thread queries were allowed when the database was built.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(productObject);
            this.database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, as when the insert throws on a conflict,
            // endTransaction rolls the write back.
            this.database.endTransaction();
        }
    }

    public int deleteAll() {
        int deletedRows;
        this.database.assertNotMainThread();
        // The shared statement is reused across calls; releasing it in finally lets the next
        // deleteAll take it again even after a failure.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            deletedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
        return deletedRows;
    }

    @Override
    public List<String> searchByLabelOrKeywords(String str) {
        String searchString = str;
        // Wrapping the string in % makes LIKE a substring match, so tea matches the label Green
        // Tea, since SQLite LIKE ignores ASCII case by default; the same string fills both
        // placeholders, for label and for keywords.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
            "SELECT productID FROM products WHERE label " +
            " Like '%' || ? || '%'  or  keywords " +
            " Like '%' || ? || '%' ",
            2
        );
        // A null string binds NULL, and LIKE against NULL matches no row, so the list comes back
        // empty.
        if (searchString == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, searchString);
        }
        if (searchString == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, searchString);
        }
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            // getCount sizes the list up front; a NULL productID is kept as a null entry rather
            // than skipped.
            List ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return ids;
        } finally {
            // Closing the cursor and then releasing the query returns the query object to Room's
            // shared pool for reuse.
            cursor.close();
            query.release();
        }
    }

    public List<String> searchByBrand(String str) {
        String searchString = str;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT productID FROM products WHERE brand "
                + " Like '%' || ? || '%'", 1);
        if (searchString == null)
            query.bindNull(1);
        else
            query.bindString(1, searchString);
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            List ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public List<String> searchByCategory(String str) {
        String searchString = str;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT productID FROM products WHERE category  " +
                "Like '%' || ? || '%'", 1);
        if (searchString == null)
            query.bindNull(1);
        else
            query.bindString(1, searchString);
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            List ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * One transaction around the three queries lets them read the same state of the table; this
     * method does not assert off the main thread itself, though each query it runs does.
     */
    public Collection<MenuItemObject> searchMenuItems(String str) {
        this.database.beginTransaction();
        try {
            Collection<MenuItemObject> search = ProductDao.ProductSearch.search(this, str);
            this.database.setTransactionSuccessful();
            return search;
        } finally {
            this.database.endTransaction();
        }
    }
}
