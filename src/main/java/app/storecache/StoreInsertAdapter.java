package app.storecache;

import androidx.room.RoomDatabase;

import remote.Store;

import u1.d_2;

import z1.f_2;

/**
 * Insert adapter for {@link Store}.
 */
public final class StoreInsertAdapter extends d_2 {
  /**
   * Creates a new StoreInsertAdapter.
   */
  public StoreInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String c() {
    // The id bound as 0 becomes NULL through nullif, letting SQLite assign the row id.
    return "INSERT OR ABORT INTO `Stores` (`storeID`,`name`,`tags`,`slug`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void e(f_2 statement, Object value) {
    // Binds columns 1 to 4 in the order of the column list above; null fields bind as SQL NULL.
    final Store entity = (Store) value;
    final String _tmp = entity.storeId;
    if (_tmp == null) {
      statement.K0(1);
    } else {
      statement.x(1, _tmp);
    }
    final String _tmp_1 = entity.name;
    if (_tmp_1 == null) {
      statement.K0(2);
    } else {
      statement.x(2, _tmp_1);
    }
    final String _tmp_2 = entity.tags;
    if (_tmp_2 == null) {
      statement.K0(3);
    } else {
      statement.x(3, _tmp_2);
    }
    final String _tmp_3 = entity.slug;
    if (_tmp_3 == null) {
      statement.K0(4);
    } else {
      statement.x(4, _tmp_3);
    }
    // Always 0, so nullif turns it into NULL and the id is generated.
    statement.a0(5, 0);
  }
}
