package app.storecache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Statement that deletes every row of the stores table.
 */
public final class StoreDeleteAdapter extends SharedSQLiteStatement {
  /**
   * Creates a new StoreDeleteAdapter.
   */
  public StoreDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Clears the whole table; the DAO exposes this as getCount.
    return "delete from stores";
  }
}
