/*
 * Holds one customization choice as public fields with bean accessors: its price, quantity and
 * bounds, selected and free flags, and the label and kind of its group. ProductCustomizationGroup
 * filters items on the selected flag, and hasQuantity decides whether its summary puts the
 * quantity before the label. The plain getPrice returns the raw number, while the overload with a
 * Context formats that number through the shared currency formatter.
 */
package com.dravirel.module.pojos.services;

/** One choice of a customization group. */
public class ProductCustomizationItem implements IProductCustomizationItem, java.io.Serializable {

    public String id;
    public String legacyId;
    public String label;
    /**
     * A double, so the amount is held as binary floating point; a rounded display comes only from
     * the formatting overload.
     */
    public double price;
    public int quantity;
    public boolean selected;
    public boolean free;
    public String description;
    /**
     * minQuantity, maxQuantity, hasQuantity and description have no setters, and maxQuantity has
     * no getter either.
     */
    public int minQuantity;
    public int maxQuantity;
    public boolean hasQuantity;
    /** The label and kind of the item's group, set when the group's items are listed. */
    public String groupName;
    public String groupType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public void setLegacyId(String legacyId) {
        this.legacyId = legacyId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores any int; nothing here keeps it between minQuantity and maxQuantity.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getFree() {
        return free;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getDescription() {
        return description;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public boolean getHasQuantity() {
        return hasQuantity;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /** The item's price in the store's currency. */
    public String getPrice(android.content.Context context, String currency, boolean hideDecimals) {
        return com.dravirel.module.utils.Utilities.getCurrencyFormatter(context, currency, hideDecimals, true).format(price);
    }
}
