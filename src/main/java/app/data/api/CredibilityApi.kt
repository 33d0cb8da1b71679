package app.data.api

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean

/** Fetches the credibility check of the signed-in user. */
interface CredibilityApi {
    suspend fun fetchCredibility(request: CredibilityParam): CredibilityResponseBean
}
