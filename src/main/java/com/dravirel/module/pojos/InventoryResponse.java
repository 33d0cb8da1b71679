package com.dravirel.module.pojos;

/** Stock of the stores that keep one: the products now out of stock. */
public class InventoryResponse implements java.io.Serializable {

    public java.util.ArrayList<String> outOfStock;

    public java.util.ArrayList<String> getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(java.util.ArrayList<String> outOfStock) {
        this.outOfStock = outOfStock;
    }
}
