package app.products;

import androidx.room.RoomDatabase;

import entities.ProductObject;

import u1.d_2;

import z1.f_2;

public final class ProductInsertAdapter extends d_2 {
    public String c() {
        // Binding 0 to the last parameter turns it into NULL through nullif, so SQLite assigns the
        // id itself.
        return "INSERT OR ABORT INTO `Products` (`productID`,`brand`,`label`,`keywords`,`category`,`id`) " +
                "VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    public ProductInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public final void e(f_2 statement, Object obj) {
        ProductObject productObject = (ProductObject) obj;
        String productId = productObject.productId;
        // Null fields are bound as SQL NULL rather than as empty text.
        if (productId == null) {
            statement.K0(1);
        } else {
            statement.x(1, productId);
        }

        String brand = productObject.brand;
        if (brand == null) {
            statement.K0(2);
        } else {
            statement.x(2, brand);
        }

        String label = productObject.label;
        if (label == null) {
            statement.K0(3);
        } else {
            statement.x(3, label);
        }

        String keywords = productObject.keywords;
        if (keywords == null) {
            statement.K0(4);
        } else {
            statement.x(4, keywords);
        }
        String category = productObject.category;
        if (category == null) {
            statement.K0(5);
        } else {
            statement.x(5, category);
        }
        // Always 0, so every insert receives a generated id.
        statement.a0(6, 0);
    }
}
