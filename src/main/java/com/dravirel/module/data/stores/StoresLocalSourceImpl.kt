/*
 * Implements RemoteDataSource with the local database's store DAO. Every call is moved onto the IO
 * dispatcher.
 */
package com.dravirel.module.data.stores

import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.pojos.services.ServiceObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.RemoteDataSource
import remote.Store

class StoresLocalSourceImpl(private val database: AppDatabase) :
    RemoteDataSource {
    /**
     * Inserts the given Store through the store DAO and returns Unit, so nothing is read back.
     */
    override suspend fun getBannerDetails(store: Store) {
        withContext(Dispatchers.IO) {
            database.storeDao().insert(store)
        }
    }

    /**
     * The id goes straight to the DAO's searchServices, and the collection it yields is returned
     * unchanged.
     */
    override suspend fun getServices(id: String): Collection<ServiceObject> =
        withContext(Dispatchers.IO) {
            database.storeDao().searchServices(id)
        }

    /**
     * Passes through the DAO's count.
     */
    override suspend fun getCount(): Int =
        withContext(Dispatchers.IO) {
            database.storeDao().getCount()
        }
}
