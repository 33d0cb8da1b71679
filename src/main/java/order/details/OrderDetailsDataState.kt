/*
 * Holds mutable state for an order details screen. Every field has a default, so an empty instance
 * can be built. trackDriverLocation starts as true, while the others start null, false or zero.
 */
package order.details

import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.WorkerLocationBean
import com.google.android.gms.maps.model.LatLngBounds

data class OrderDetailsDataState(
    var order: PurchaseOrderObject? = null,
    var driverBean: WorkerLocationBean? = null,
    var bounds: LatLngBounds? = null,
    var boundsSize: Int = 0,
    var orderUid: String? = null,
    var trackDriverLocation: Boolean = true,
    var initialMapHeight: Int = 0,
    var isInitialized: Boolean = false,
    var isExpanded: Boolean = false,
    var applyColorFilter: Boolean = false,
    var discountValue: Double? = null,
    var discountDescription: String? = null
)
