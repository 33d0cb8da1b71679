/*
 * Implements the Room database for two tables, Products and Stores; each has a non-null text ID,
 * optional text columns and an auto-increment integer id key. createOpenHelper wraps an
 * OpenHelperDelegate in a RoomOpenHelper, which drives table creation, schema validation and open
 * handling. The DAO accessors lazily build one ProductDaoImpl and one StoreDaoImpl per database
 * instance. Both tables are registered with the invalidation tracker.
 */
package com.dravirel.module.core.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.products.ProductDao;
import app.products.ProductDaoImpl;

import app.storecache.StoreDao;
import app.storecache.StoreDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile so the unlocked null check in productDao() sees an instance fully built by another
     * thread.
     */
    public volatile ProductDaoImpl productDao;

    public volatile StoreDaoImpl storeDao;

    /**
     * Room calls these hooks on the database it opens; the version 1 passed in createOpenHelper is
     * the schema version they describe.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase database) {
            // productID must be non-null and the other text columns accept null. SQLite assigns id
            // on insert when it is not supplied, and AUTOINCREMENT keeps deleted ids from being
            // reused.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Products` (`productID` TEXT NOT NULL, `brand` TEXT, `label` TEXT, `keywords` TEXT, `category` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Stores` (`storeID` TEXT NOT NULL, `name` TEXT, `tags` TEXT, `slug` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Room compares the identity hash stored here with the first hash given to
            // RoomOpenHelper in createOpenHelper, so the two strings must stay equal.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1738625ff7dc94144903ed12f31504ba')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `Products`");
            database.execSQL("DROP TABLE IF EXISTS `Stores`");
            // Registered callbacks are only null-checked on drop; a null entry throws
            // NullPointerException, and none of their methods are called.
            if (AppDatabase_Impl.this.mCallbacks == null) {
                return;
            }
            int size = AppDatabase_Impl.this.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase database) {
            // As on drop, each callback is only null-checked; none receives onCreate.
            if (AppDatabase_Impl.this.mCallbacks == null) {
                return;
            }
            int size = AppDatabase_Impl.this.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase database) {
            // Setting mDatabase and the invalidation tracker first means callbacks receiving
            // onOpen see a database already attached to this instance; callbacks run in list
            // order.
            AppDatabase_Impl.this.mDatabase = database;
            AppDatabase_Impl.this.internalInitInvalidationTracker(database);
            if (AppDatabase_Impl.this.mCallbacks == null) {
                return;
            }
            int size = AppDatabase_Impl.this.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                AppDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
            }
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase database) {
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            // Expected Products layout: the fourth Column argument is the primary key position, 1
            // for id and 0 elsewhere. The third marks NOT NULL. TableInfo.equals compares this
            // with what TableInfo.read finds in the live table.
            HashMap map = new HashMap(6);
            map.put("productID", new TableInfo.Column("productID", "TEXT", true, 0, null, 1));
            map.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
            map.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
            map.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, 1));
            map.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
            map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expectedProducts = new TableInfo("Products", map, foreignKeys, indices);
            TableInfo foundProducts = TableInfo.read(database, "Products");
            // Returns on the first mismatch, so a broken Products table is reported without
            // checking Stores; the message carries both the expected and the found layout.
            if (!expectedProducts.equals(foundProducts)) {
                return new RoomOpenHelper.ValidationResult(false, "Products(com.dravirel.module.domain.product.Products).\n Expected:\n" + expectedProducts + "\n Found:\n" + foundProducts);
            }
            HashMap map2 = new HashMap(5);
            map2.put("storeID", new TableInfo.Column("storeID", "TEXT", true, 0, null, 1));
            map2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            map2.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
            map2.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
            map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet foreignKeys2 = new HashSet(0);
            HashSet indices2 = new HashSet(0);
            TableInfo expectedStores = new TableInfo("Stores", map2, foreignKeys2, indices2);
            TableInfo foundStores = TableInfo.read(database, "Stores");
            // Valid only when both tables match; success carries a null message.
            if (expectedStores.equals(foundStores)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "Stores(com.dravirel.module.domain.stores.Stores).\n Expected:\n" + expectedStores + "\n Found:\n" + foundStores);
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase database) {
            // Removes Room's FTS sync triggers before any migration step; onPostMigrate has
            // nothing to restore.
            DBUtil.dropFtsSyncTriggers(database);
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash must equal the one written into room_master_table; the second is passed
        // as Room's legacy hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "1738625ff7dc94144903ed12f31504ba", "9c738be054e4baa37aff0d1eb9d0cb76");
        Context context = configuration.context;
        String name = configuration.name;
        // Checked before the helper is built, so a missing context fails here with
        // IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configuration's factory builds the actual SQLite helper, with RoomOpenHelper as its
        // callback so the delegate hooks run.
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs type converters, so each maps to an empty list.
        HashMap map = new HashMap();
        map.put(ProductDao.class, Collections.emptyList());
        map.put(StoreDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ProductDao productDao() {
        ProductDaoImpl productDaoImpl;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside synchronized stops two threads from each creating one. Both accessors lock on
        // this.
        if (this.productDao != null) {
            return this.productDao;
        }
        synchronized (this) {
            if (this.productDao == null) {
                this.productDao = new ProductDaoImpl(this);
            }
            productDaoImpl = this.productDao;
        }
        return productDaoImpl;
    }

    @Override
    public final StoreDao storeDao() {
        StoreDaoImpl storeDaoImpl;
        // Same pattern as productDao(), sharing the same lock.
        if (this.storeDao != null) {
            return this.storeDao;
        }
        synchronized (this) {
            if (this.storeDao == null) {
                this.storeDao = new StoreDaoImpl(this);
            }
            storeDaoImpl = this.storeDao;
        }
        return storeDaoImpl;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so Room receives an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, matching the empty list above.
        return new HashSet();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; only Products and Stores are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Products", "Stores");
    }
}
