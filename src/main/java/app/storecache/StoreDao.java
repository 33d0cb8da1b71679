/*
 * Room DAO for the stores table. It inserts stores, finds the store ids whose name contains a
 * search string, and deletes every row. Its default searchServices turns the matching ids into
 * ServiceObjects taken from the id map of the ServicesModel singleton.
 */
package app.storecache;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.ServicesModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import remote.Store;

@androidx.room.Dao
public interface StoreDao {

    /**
     * With ABORT, a conflicting insert throws and that statement is rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Store store);

    /**
     * The search text may match anywhere in the name; for example "za" matches "Pizza". Any % or _
     * in the input also acts as a wildcard. GROUP BY returns each storeID once, even when several
     * rows share it.
     */
    @Query("SELECT storeID FROM stores WHERE name Like '%' || :_searchString || '%' " +
            "GROUP BY storeID ")
    List<String> findStoreIdsByName(String _searchString);

    // Deletes every stored row and returns how many were removed.
    @Query("delete from stores")
    int getCount();

    /**
     * Marked as a transaction so the id query and the lookup run inside one database transaction.
     */
    @Transaction
    default Collection<ServiceObject> searchServices(String _searchString) {
        List<ServiceObject> slist = new ArrayList<>();
        try {
            // In single-store mode the result is an empty list and no query is run.
            if(ServicesModel.Companion.instance().getSingleStore()){
                return new ArrayList<>();
            }
            List<String> storeIds = findStoreIdsByName(_searchString);
            for (String id : storeIds) {
                ServiceObject service =
                        ServicesModel.Companion.instance().getServicesMapById().get(id);
                // Ids with no entry in the services map are dropped, so the result can be shorter
                // than the id list.
                if (service != null) {
                    slist.add(service);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return slist;
    }
}
