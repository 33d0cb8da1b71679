/*
 * Room-style implementation of StoreDao over a RoomDatabase. Insert and the delete-all getCount
 * each run in a transaction that is marked successful only after the statement returns, so a throw
 * ends the transaction without committing. The name search binds the search string into a pooled
 * RoomSQLiteQuery, reads the first column of each row, and releases the cursor and the query in
 * finally. searchServices runs the interface's default method inside one transaction.
 */
package app.storecache;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dravirel.module.pojos.services.ServiceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import remote.Store;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDaoImpl implements StoreDao {

    public final RoomDatabase __db;

    // Builds and binds the INSERT statement for each Store.
    public final StoreInsertAdapter __insertAdapterOfStore;

    // Holds the shared delete-all statement used by getCount.
    public final StoreDeleteAdapter __deleteAdapterOfStore;

    public StoreDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertAdapterOfStore = new StoreInsertAdapter(__db);
        this.__deleteAdapterOfStore = new StoreDeleteAdapter(__db);
    }

    @Override
    public final void insert(final Store store) {
        // Throws when called on the main thread, unless the database allows main-thread queries;
        // the check comes before any transaction is opened.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertAdapterOfStore.insert(store);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int getCount() {
        __db.assertNotMainThread();
        // acquire hands out the reused delete statement, and release in finally returns it after
        // the transaction has ended.
        final SupportSQLiteStatement _stmt = __deleteAdapterOfStore.acquire();
        __db.beginTransaction();
        final int _result;
        try {
            // Returns the number of rows deleted; for example, 3 for a table that holds three
            // stores.
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAdapterOfStore.release(_stmt);
        }
        return _result;
    }

    @Override
    public final List<String> findStoreIdsByName(String _searchString) {
        final String _sql = "SELECT storeID FROM stores WHERE name Like '%' || ? || '%' GROUP BY storeID ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null search string binds NULL; the LIKE pattern then becomes NULL, so no rows match
        // and an empty list is returned.
        if (_searchString == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _searchString);
        }
        __db.assertNotMainThread();
        final Cursor _cursor = __db.query(_statement);
        try {
            // The list is presized to the cursor's row count.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL storeID is added to the result as null rather than skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even if reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Collection<ServiceObject> searchServices(final String _searchString) {
        __db.beginTransaction();
        try {
            // Calls StoreDao's default searchServices, which does the id query and the service
            // lookup inside this transaction.
            final Collection<ServiceObject> _result = StoreDao.super.searchServices(_searchString);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
