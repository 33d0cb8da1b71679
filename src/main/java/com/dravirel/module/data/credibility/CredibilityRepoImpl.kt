package com.dravirel.module.data.credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import e5.LegacyMarketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.api.CredibilityRepo

internal class CredibilityRepoImpl(private val legacyMarketApi: LegacyMarketApi) : CredibilityRepo {
    override suspend fun checkCredibility(request: CredibilityParam): CredibilityResponseBean {
        // Runs the credibility check on the IO dispatcher; any failure from the API reaches the
        // caller unchanged.
        return withContext(Dispatchers.IO) {
            legacyMarketApi.checkCredibility(request)
        }
    }
}
