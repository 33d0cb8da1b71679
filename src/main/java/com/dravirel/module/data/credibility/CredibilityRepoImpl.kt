/*
 * Fetches the credibility response for a request through the aliased legacy credibility API, with
 * the call moved to the IO dispatcher; the response is returned as is and any failure propagates
 * to the caller.
 */
package com.dravirel.module.data.credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import credibility.CredibilityApi as LegacyMarketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.api.CredibilityApi

internal class CredibilityRepoImpl(private val legacyMarketApi: LegacyMarketApi) : CredibilityApi {
    override suspend fun fetchCredibility(request: CredibilityParam): CredibilityResponseBean {
        return withContext(Dispatchers.IO) {
            legacyMarketApi.checkCredibility(request)
        }
    }
}
