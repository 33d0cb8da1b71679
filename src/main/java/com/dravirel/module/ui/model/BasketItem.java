package com.dravirel.module.ui.model;

import android.content.Context;

/**
 * A row of a basket or order list that is not a product: a category header (type 55) or a summary
 * line such as the subtotal or the delivery fee (types 51, 53, 54) with its amount. It has no
 * quantity, and only summary lines have an amount.
 */
public class BasketItem implements IProductItem {
    private final String label;
    private final String value;
    private final int type;

    public BasketItem(String label, String value, int type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }

    public BasketItem(String label, int type) {
        this(label, null, type);
    }

    @Override
    public String getItemPrice(Context context) {
        return value;
    }

    @Override
    public String getPriceLabel(Context context) {
        return value;
    }

    @Override
    public String getItemQty() {
        return null;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemDescription() {
        return null;
    }

    @Override
    public String getItemImageUrl() {
        return null;
    }

    @Override
    public String getItemThumbUrl() {
        return null;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public int getItemViewType() {
        return type;
    }

    @Override
    public Integer getItemSorting() {
        return null;
    }

    @Override
    public String getItemTag() {
        return null;
    }

    @Override
    public String getIdentifier() {
        return type + ":" + label;
    }
}
