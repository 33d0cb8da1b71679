package com.dravirel.module.pojos;

import com.dravirel.module.pojos.services.PurchaseOrderObject;

import java.util.List;

/** The answer to placing an order: the order placed, or why not, or the cart lines no longer on sale. */
public class PurchaseOrderResponseBean implements java.io.Serializable {

    public String message;
    public String description;
    public PurchaseOrderObject data;
    public List<String> missingItems;

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public PurchaseOrderObject getData() {
        return data;
    }

    public List<String> getMissingItems() {
        return missingItems;
    }
}
