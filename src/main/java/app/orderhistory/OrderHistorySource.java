package app.orderhistory;

import bp.Continuation;

import com.dravirel.module.pojos.services.PurchaseOrderObject;

import java.util.List;

/**
 * Supplies the order list through a suspending call; the continuation receives the result.
 */
public interface OrderHistorySource {
    Object fetchOrders(Continuation<? super List<PurchaseOrderObject>> continuation);
}
