package notifymeapi

import com.dravirel.module.domain.model.request.AddToNotifyParam
import retrofit2.http.Body
import retrofit2.http.POST

/** Back-in-stock notices for products (api host); the answer is 0 on failure. */
interface NotifyMeApi {
    @POST("addToNotifyProducts")
    suspend fun addToNotify(@Body param: AddToNotifyParam): Number
}
