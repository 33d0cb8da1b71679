/*
 * Posts Freshchat onboarding data through the injected FreshchatApi to fulfil FreshchatService,
 * running the call on Dispatchers.IO.
 */
package com.dravirel.module.data.freshchat

import app.freshchat.FreshchatApi
import app.freshchat2.FreshchatService
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FreshchatOnboardingRepoImpl(private val freshchatOnboardingApi: FreshchatApi):
    FreshchatService {
    override suspend fun sendFreshchatData(param: FreshchatParam):
            ResponseBean {
        // Nothing here catches errors, so an exception from postFreshchat reaches the caller, and
        // a successful ResponseBean is returned as is.
        return withContext(Dispatchers.IO){
            freshchatOnboardingApi.postFreshchat(param)
        }
    }
}
