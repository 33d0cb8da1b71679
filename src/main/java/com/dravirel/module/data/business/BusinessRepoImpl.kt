/*
 * Loads business information for a user ID from the business info API, switching to the IO
 * dispatcher for the call and returning the response without changes.
 */
package com.dravirel.module.data.business

import api.BusinessInfoApi
import com.dravirel.module.pojos.OnBusinessInformationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.BusinessRepository

internal class BusinessRepoImpl(private val businessRemote: BusinessInfoApi) : BusinessRepository {
    override suspend fun getBusinessInfo(userId: String): OnBusinessInformationResponse {
        return withContext(Dispatchers.IO) {
            businessRemote.getBusinessInfo(userId)
        }
    }
}
