/*
 * Supplies the reusable statement that deleteAll executes to remove every row from the Products
 * table.
 */
package app.products;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ProductDeleteAdapter extends SharedSQLiteStatement {
    public ProductDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final String createQuery() {
        return "delete from Products";
    }
}
