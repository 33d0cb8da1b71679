package states

import com.dravirel.module.pojos.services.PurchaseOrderObject

/** The orders the order history screen lists. */
class OrderHistoryViewState(var purchaseOrders: List<PurchaseOrderObject>? = null)
