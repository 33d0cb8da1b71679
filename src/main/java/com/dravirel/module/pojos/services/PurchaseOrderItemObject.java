package com.dravirel.module.pojos.services;

/** A line of an order: the product, how many and at what price. */
public class PurchaseOrderItemObject implements java.io.Serializable {

    public String id;
    public String marketProductItemId;
    public String label;
    public String imageUrl;
    public int quantity;
    public Double price;
    public Double totalPrice;
    public String specialInstructions;
    public java.util.ArrayList<ProductCustomizationGroup> customizationItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarketProductItemId() {
        return marketProductItemId;
    }

    public void setMarketProductItemId(String marketProductItemId) {
        this.marketProductItemId = marketProductItemId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public java.util.ArrayList<ProductCustomizationGroup> getCustomizationItems() {
        return customizationItems;
    }

    public void setCustomizationItems(java.util.ArrayList<ProductCustomizationGroup> customizationItems) {
        this.customizationItems = customizationItems;
    }

    /** The store's product this line is for, with this line's count and choices, or null when it is gone. */
    public MenuItemObject toProduct() {
        MenuItemObject product = com.dravirel.module.ui.model.ServicesModel.instance().findMenuItemById(marketProductItemId != null ? marketProductItemId : id);
        if (product != null) {
            product.setItemsOrdered(quantity);
            product.setSpecialInstructions(specialInstructions);
            if (customizationItems != null) {
                product.setCustomizationItems(customizationItems);
            }
        }
        return product;
    }
}
