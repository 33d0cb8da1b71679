/*
 * Retrofit suspend call POSTing getOrderHistory, returning decoded purchase orders.
 */
package order.api

import com.dravirel.module.pojos.services.PurchaseOrderObject

import retrofit2.http.POST

interface OrderHistoryApi {
    @POST("getOrderHistory")
    suspend fun fetchOrderHistory(): List<PurchaseOrderObject>
}
