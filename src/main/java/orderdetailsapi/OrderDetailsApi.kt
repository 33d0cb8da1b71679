/*
 * Retrofit turns each suspending method into an HTTP call on one order, keyed by its uid in the
 * path.
 */
package orderdetailsapi

import com.dravirel.module.domain.model.request.CancelOrderParam
import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.WorkerLocationBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** One order: its details, its cancellation and its driver's position (services host). */
interface OrderDetailsApi {
    /**
     * The order uid goes in the path and the locale in the request body.
     */
    @POST("getOrderDetails/{orderUid}")
    suspend fun getOrderDetails(@Path("orderUid") orderUid: String, @Body locale: LocalLocale): PurchaseOrderObject

    /**
     * Answers with a PurchaseOrderObject, the same type that getOrderDetails returns.
     */
    @POST("cancelOrder/{orderUid}")
    suspend fun cancelOrder(@Path("orderUid") orderUid: String, @Body param: CancelOrderParam): PurchaseOrderObject

    /**
     * The path takes the order uid first and the worker uid second, so "o1" and "w7" give
     * workerLocation/o1/w7.
     */
    @GET("workerLocation/{orderUid}/{workerUid}")
    suspend fun workerLocation(@Path("orderUid") orderUid: String, @Path("workerUid") workerUid: String): WorkerLocationBean
}
