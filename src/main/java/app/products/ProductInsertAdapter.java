/*
 * Turns one ProductParams into a row of the Products table for the insert in ProductDaoImpl,
 * binding its fields to the six placeholders in order.
 */
package app.products;

import androidx.room.RoomDatabase;

import products.ProductParams;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductInsertAdapter extends EntityInsertionAdapter {
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, which rolls
        // back the surrounding transaction; nullif turns the constant 0 bound last into NULL, so
        // id is never written from ProductParams.
        return "INSERT OR ABORT INTO `Products` (`productID`,`brand`,`label`,`keywords`,`category`,`id`) " +
                "VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    public ProductInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ProductParams productObject = (ProductParams) obj;
        // Fields map as id to productID, brandName to brand, searchLabel to label, searchKeywords
        // to keywords and category to category; a null field binds SQL NULL.
        String productId = productObject.id;
        if (productId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, productId);
        }

        String brand = productObject.brandName;
        if (brand == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, brand);
        }

        String label = productObject.searchLabel;
        if (label == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, label);
        }

        String keywords = productObject.searchKeywords;
        if (keywords == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, keywords);
        }
        String category = productObject.category;
        if (category == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, category);
        }
        statement.bindLong(6, 0);
    }
}
