/*
 * Binds a Store to Room's insert statement for the Stores table. Columns storeID, name, tags and
 * slug come from the entity's getters, with NULL bound wherever a getter returns null. The id
 * column is bound to 0.
 */
package app.storecache;

import androidx.room.RoomDatabase;

import remote.Store;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for {@link Store}.
 */
public final class StoreInsertAdapter extends EntityInsertionAdapter {
  /**
   * Creates a new StoreInsertAdapter.
   */
  public StoreInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns the bound 0 into NULL, so when id is an integer primary key SQLite
    // assigns it; OR ABORT makes a conflicting row throw.
    return "INSERT OR ABORT INTO `Stores` (`storeID`,`name`,`tags`,`slug`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    // Throws ClassCastException if the value passed in is not a Store.
    final Store entity = (Store) value;
    final String _tmp = entity.getStoreId();
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmp);
    }
    final String _tmp_1 = entity.getName();
    if (_tmp_1 == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp_1);
    }
    final String _tmp_2 = entity.getTags();
    if (_tmp_2 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp_2);
    }
    final String _tmp_3 = entity.getSlug();
    if (_tmp_3 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp_3);
    }
    // Always 0 here, which nullif in the insert statement turns into NULL.
    statement.bindLong(5, 0);
  }
}
