package app.data.api

import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.FreshchatParam

/** Keeps what the credibility check answered, and the support chat's setup, in the app state. */
interface SupportService {
    fun initialize(param: FreshchatParam)

    suspend fun submitCredibility(response: CredibilityResponseBean)
}
