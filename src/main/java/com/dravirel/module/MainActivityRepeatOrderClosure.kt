/*
 * Runs when the unavailable item ids for a repeat order are known. Items whose market product id
 * matches any id are collected into the shared modifiedItems list and removed from the event's
 * purchase order. A popup then lists them, and the repeat goes ahead when it is dismissed. With no
 * ids, the repeat goes ahead at once.
 */
package com.dravirel.module

import app.dialog.ListPopupDialog
import app.homeblock.ItemClickListener
import com.ixvarel.R
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager

internal class MainActivityRepeatOrderClosure(
    private val items: List<PurchaseOrderItemObject>,
    private val event: EventManager.RepeatOrderEvent,
    private val modifiedItems: ArrayList<PurchaseOrderItemObject>,
    private val activity: MainActivity,
    private val serviceObject: ServiceObject
) : (List<String>) -> Unit {
    override fun invoke(idsToBeUpdated: List<String>) {
        if (idsToBeUpdated.isNotEmpty()) {
            // Each item is checked against every id. For example, items A with id 1 and B with id
            // 2 and ids ["2"] collect only B. An id listed twice adds its item twice.
            for (item in items) {
                for (ids in idsToBeUpdated.toList()) {
                    if (item.marketProductItemId == ids) {
                        modifiedItems.add(item)
                    }
                }
            }
            // removeAll matches by equality, so every entry equal to a collected item is taken out
            // of the order before it is repeated.
            event.purchaseOrder.items.removeAll(modifiedItems)
            val listPopupDialog: ListPopupDialog<PurchaseOrderItemObject> = ListPopupDialog(activity)
            listPopupDialog.setCancelableAndVisible(true)
            listPopupDialog.setItems(modifiedItems)
            listPopupDialog.setCancelText(activity.resources.getString(R.string.close_new))
            listPopupDialog.setTitle(activity.resources.getString(R.string.items_not_available_in_store))
            // The repeat waits until the popup is dismissed, so it uses the order with the
            // unavailable items already removed.
            listPopupDialog.dismissAction = ItemClickListener<Any?> {
                with(activity) {
                    MainActivity.repeatOrderItems(activity, event, serviceObject)
                }
            }
            listPopupDialog.show2()
        } else {
            with(activity) {
                MainActivity.repeatOrderItems(activity, event, serviceObject)
            }
        }
    }
}
