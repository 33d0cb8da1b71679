package app.storecache;

import androidx.room.RoomDatabase;

import u1.o_2;

/**
 * Statement that deletes every row of the stores table.
 */
public final class StoreDeleteAdapter extends o_2 {
  /**
   * Creates a new StoreDeleteAdapter.
   */
  public StoreDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String c() {
    // Clears the whole table; the DAO exposes this as getCount.
    return "delete from stores";
  }
}
