/*
 * Registers a notify-me request by forwarding AddToNotifyParam to NotifyMeApi on Dispatchers.IO
 * and returning the API's Number result to the suspending caller.
 */
package com.dravirel.module.data.noitfy_me

import com.dravirel.module.domain.model.request.AddToNotifyParam
import notifyme.NotifyMeRepository
import notifymeapi.NotifyMeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifyMeRepoImpl(val notifyMeApi: NotifyMeApi): NotifyMeRepository{
    override suspend fun addToNotify(addToNotifyParam: AddToNotifyParam): Number {
        return withContext(Dispatchers.IO){
            notifyMeApi.addToNotify(addToNotifyParam)
        }
    }
}
