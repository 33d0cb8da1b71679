package com.dravirel.module.core.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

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

import u1.h_2;

import w1.d_2;

import z1.b_2;
import z1.c_2;

/**
 * Room database holding the Products and Stores tables, schema version 1.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile so the unsynchronized first check in the getter sees a fully built DAO.
     */
    public volatile ProductDaoImpl productDao;

    public volatile StoreDaoImpl storeDao;

    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        /**
         * The identity hash written here must match the one passed to the open helper, or Room
         * treats the schema as changed.
         */
        @Override
        public final void a(b_2 database) {
            a2.a_2 frameworkDatabase = (a2.a_2) database;
            frameworkDatabase.w("CREATE TABLE IF NOT EXISTS `Products` (`productID` TEXT NOT NULL, `brand` TEXT, `label` TEXT, `keywords` TEXT, `category` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            frameworkDatabase.w("CREATE TABLE IF NOT EXISTS `Stores` (`storeID` TEXT NOT NULL, `name` TEXT, `tags` TEXT, `slug` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            frameworkDatabase.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            frameworkDatabase.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1738625ff7dc94144903ed12f31504ba')");
        }

        /**
         * Drops both tables; the registered callbacks are only checked to be non-null.
         */
        @Override
        public final void b(b_2 database) {
            a2.a_2 frameworkDatabase = (a2.a_2) database;
            frameworkDatabase.w("DROP TABLE IF EXISTS `Products`");
            frameworkDatabase.w("DROP TABLE IF EXISTS `Stores`");
            if (AppDatabase_Impl.this.f == null) {
                return;
            }
            int size = AppDatabase_Impl.this.f.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
            }
        }

        @Override
        public final void c() {
            if (AppDatabase_Impl.this.f == null) {
                return;
            }
            int size = AppDatabase_Impl.this.f.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
            }
        }

        /**
         * The database reference is stored before the other setup runs, then each registered
         * callback is notified of the open.
         */
        @Override
        public final void d(b_2 database) {
            AppDatabase_Impl.this.a = database;
            AppDatabase_Impl.this.l(database);
            if (AppDatabase_Impl.this.f == null) {
                return;
            }
            int size = AppDatabase_Impl.this.f.size();
            for (int i = 0; i < size; i++) {
                AppDatabase_Impl.this.f.get(i).a(database);
            }
        }

        @Override
        public final void e() {
        }

        /**
         * Compares the live schema with the expected one table by table; the first mismatch is
         * returned with both definitions for diagnosis.
         */
        @Override
        public final RoomOpenHelper.ValidationResult g(b_2 database) {
            HashMap map = new HashMap(6);
            map.put("productID", new d_2.a_2("productID", "TEXT", true, 0, null, 1));
            map.put("brand", new d_2.a_2("brand", "TEXT", false, 0, null, 1));
            map.put("label", new d_2.a_2("label", "TEXT", false, 0, null, 1));
            map.put("keywords", new d_2.a_2("keywords", "TEXT", false, 0, null, 1));
            map.put("category", new d_2.a_2("category", "TEXT", false, 0, null, 1));
            // id is the only primary-key column, position 1, and like productID it is not null.
            map.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            d_2 expectedProducts = new d_2("Products", map, foreignKeys, indices);
            d_2 foundProducts = d_2.a(database, "Products");
            if (!expectedProducts.equals(foundProducts)) {
                return new RoomOpenHelper.ValidationResult(false, "Products(com.dravirel.module.domain.product.Products).\n Expected:\n" + expectedProducts + "\n Found:\n" + foundProducts);
            }
            HashMap map2 = new HashMap(5);
            map2.put("storeID", new d_2.a_2("storeID", "TEXT", true, 0, null, 1));
            map2.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
            map2.put("tags", new d_2.a_2("tags", "TEXT", false, 0, null, 1));
            map2.put("slug", new d_2.a_2("slug", "TEXT", false, 0, null, 1));
            map2.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
            HashSet foreignKeys2 = new HashSet(0);
            HashSet indices2 = new HashSet(0);
            d_2 expectedStores = new d_2("Stores", map2, foreignKeys2, indices2);
            d_2 foundStores = d_2.a(database, "Stores");
            if (expectedStores.equals(foundStores)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "Stores(com.dravirel.module.domain.stores.Stores).\n Expected:\n" + expectedStores + "\n Found:\n" + foundStores);
        }

        @Override
        public final void f(b_2 database) {
            w1.c_2.a(database);
        }
    }

    @Override
    public final c_2 e(DatabaseConfiguration configuration) {
        // Version 1 must stay in step with the delegate; the two hashes identify the current and
        // legacy schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "1738625ff7dc94144903ed12f31504ba", "9c738be054e4baa37aff0d1eb9d0cb76");
        Context context = configuration.b;
        String name = configuration.c;
        // Creation fails early without a context, as the open helper cannot be built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.a.a(new c_2.b_2(context, name, openHelper, false));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap map = new HashMap();
        map.put(ProductDao.class, Collections.emptyList());
        map.put(StoreDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Double-checked lazy init: the DAO is created once, under the database lock, on first use.
     */
    @Override
    public final ProductDao getProductDao() {
        ProductDaoImpl productDaoImpl;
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
    public final StoreDao getStoreDao() {
        StoreDaoImpl storeDaoImpl;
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

    /**
     * No auto-migrations are defined.
     */
    @Override
    public final List f() {
        return Arrays.asList(new v1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends v1.a_2>> g() {
        return new HashSet();
    }

    /**
     * Invalidation tracking covers both tables, with no shadow tables or views.
     */
    @Override
    public final h_2 d() {
        return new h_2(this, new HashMap(0), new HashMap(0), "Products", "Stores");
    }
}
