/*
 * Represents one order line. It is built either empty, to be filled field by field, or from a cart
 * MenuItemObject, and toProduct turns it back into a store product. The same object also serves as
 * a row of an order's item list through the IProductItem methods. These map the label, quantity,
 * unit price, special instructions and image onto the row, and report a fixed view type of 1.
 */
package com.dravirel.module.pojos.services;

/** A line of an order: the product, how many and at what price. */
public class PurchaseOrderItemObject implements com.dravirel.module.ui.model.IProductItem {

    public String id;
    public String marketProductItemId;
    public String label;
    public String imageUrl;
    public int quantity;
    public Double price;
    public Double totalPrice;
    public String specialInstructions;
    public java.util.ArrayList<ProductCustomizationGroup> customizationItems;
    public String collectionName;
    public String legacyDescription;
    public String legacyId;
    public String currency;
    public Boolean hideDecimals;

    /**
     * Leaves every field at its default: price, totalPrice, currency and hideDecimals stay null
     * and quantity stays 0.
     */
    public PurchaseOrderItemObject() {
    }

    /** The cart line of a product: its count, price and chosen customizations. */
    public PurchaseOrderItemObject(MenuItemObject item) {
        // id and marketProductItemId both get the product's id, so toProduct looks up the same
        // product whichever field it uses.
        this.id = item.getId();
        this.marketProductItemId = item.getId();
        this.label = item.getLabel();
        this.quantity = item.getItemsOrdered();
        // Stores the unit price; the line total is kept separately in totalPrice.
        this.price = item.unitPrice();
        // For example, getTotalPrice of 12.5 with 2 ordered gives 25.0.
        this.totalPrice = item.getTotalPrice() * item.getItemsOrdered();
        this.specialInstructions = item.getSpecialInstructions();
        // currency, hideDecimals and imageUrl are not set from the product, so a line built this
        // way has them null.
        this.customizationItems = item.getCustomizationItems();
    }

    /** The chosen customization items, comma separated. */
    public String getSelectedCustomizations() {
        // A null customizationItems gives "".
        return ProductCustomizationGroup.selectedLabels(customizationItems);
    }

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
        // Looks up by marketProductItemId, falling back to id only when that is null.
        MenuItemObject product = com.dravirel.module.ui.model.ServicesModel.instance().findMenuItemById(marketProductItemId != null ? marketProductItemId : id);
        if (product != null) {
            product.setItemsOrdered(quantity);
            product.setSpecialInstructions(specialInstructions);
            // A null customizationItems leaves the product's own customizations in place;
            // otherwise this line's groups replace them.
            if (customizationItems != null) {
                product.setCustomizationItems(customizationItems);
            }
        }
        return product;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getLegacyDescription() {
        return legacyDescription;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * A null value reads as false, so callers always get a plain boolean.
     */
    public boolean getHideDecimals() {
        return hideDecimals != null && hideDecimals;
    }

    /** The unit price of the item. */
    public Double getItemPrice() {
        return price;
    }

    // As a row of the order's item list.
    @Override
    public String getItemPrice(android.content.Context context) {
        // Gives null instead of formatting a missing price, and formats with this line's currency,
        // which may be null.
        return price == null ? null : com.dravirel.module.utils.Utilities.formatPrice(context, price, currency);
    }

    @Override
    public String getPriceLabel(android.content.Context context) {
        // Shows the unit price, not the line total.
        return getItemPrice(context);
    }

    @Override
    public String getItemQty() {
        // For example, a quantity of 3 gives "3".
        return String.valueOf(quantity);
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemDescription() {
        // The row's description shows the special instructions, not the chosen customizations.
        return specialInstructions;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        // The thumbnail and the full image use the same imageUrl.
        return imageUrl;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public int getItemViewType() {
        // Every order line reports view type 1, whatever its content.
        return 1;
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
        // The row identity is id, which may be null on a line built with the empty constructor.
        return id;
    }
}
