package remote

import com.dravirel.module.pojos.services.ServiceObject

/**
 * The stores kept for search: getBannerDetails stores one, getServices finds the stores whose name
 * holds the text, getCount empties the table and gives the number of rows removed.
 */
interface RemoteDataSource {
    suspend fun getBannerDetails(store: Store)

    suspend fun getServices(id: String): Collection<ServiceObject>

    suspend fun getCount(): Int
}
