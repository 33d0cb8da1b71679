package app.freshchat2

import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean

/** Sends the support chat's restore id of the user to the backend. */
interface FreshchatService {
    suspend fun sendFreshchatData(param: FreshchatParam): ResponseBean
}
