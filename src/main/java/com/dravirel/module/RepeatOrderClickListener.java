/*
 * Click listener that ignores the clicked value. It asks MainActivity.repeatOrderItems to repeat
 * an order using the activity, repeat-order event and service object captured when the listener
 * was built.
 */
package com.dravirel.module;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.EventManager;

import app.homeblock.ItemClickListener;

public final class RepeatOrderClickListener implements ItemClickListener<Object> {
    public final MainActivity activity;
    public final EventManager.RepeatOrderEvent event;
    public final ServiceObject serviceObject;

    public RepeatOrderClickListener(MainActivity activity, EventManager.RepeatOrderEvent event, ServiceObject serviceObject) {
        this.activity = activity;
        this.event = event;
        this.serviceObject = serviceObject;
    }

    @Override
    public final void click(Object value) {
        MainActivity.repeatOrderItems(this.activity, this.event, this.serviceObject);
    }
}
