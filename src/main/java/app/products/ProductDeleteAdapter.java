package app.products;

import androidx.room.RoomDatabase;

import u1.o_2;

/**
 * Deletes every product row; the statement is reused through acquire and release by the caller.
 */
public final class ProductDeleteAdapter extends o_2 {
    public ProductDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final String c() {
        return "delete from Products";
    }
}
