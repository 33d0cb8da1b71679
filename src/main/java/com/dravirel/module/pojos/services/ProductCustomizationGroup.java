/*
 * Holds one group of a product's customization choices as public fields with bean accessors, and
 * works out from its items which ones are chosen. getSelectedItems filters the items by their
 * selected flag. selectedCount and the static selectedLabels both build on that filter;
 * selectedLabels walks many groups in turn to make one summary line. getItems hands out the held
 * list itself and setItems keeps the list it is given, so changes made to that list affect this
 * group.
 */
package com.dravirel.module.pojos.services;

/** A group of choices of a product, with how many may or must be chosen. */
public class ProductCustomizationGroup implements IProductCustomizationItem, java.io.Serializable {

    public String id;
    public String label;
    public String groupType;
    public String type;
    public String textAlignment;
    public int sortOrder;
    /**
     * The selection and quantity bounds are only stored; nothing in this class checks the items
     * against them.
     */
    public int minSelection;
    public int maxSelection;
    public int minQuantity;
    public int maxQuantity;
    public boolean mandatory;
    public boolean selectAll;
    public boolean free;
    public String description;
    /** Whether the group offers one box that selects all its items. */
    public boolean canSelectAllItems;
    /**
     * Starts as true, while every other flag of the group starts as false until it is set.
     */
    public boolean showLabel = true;
    /**
     * Starts as an empty list so a new group answers getSelectedItems without a null check, but
     * setItems may still put null here.
     */
    public java.util.ArrayList<ProductCustomizationItem> items = new java.util.ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getMinSelection() {
        return minSelection;
    }

    public void setMinSelection(int minSelection) {
        this.minSelection = minSelection;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean getSelectAll() {
        return selectAll;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean getFree() {
        return free;
    }

    /**
     * description and canSelectAllItems have getters but no setters, so they are written only
     * through their public fields.
     */
    public String getDescription() {
        return description;
    }

    public boolean getCanSelectAllItems() {
        return canSelectAllItems;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean getShowLabel() {
        return showLabel;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing through it changes this
     * group.
     */
    public java.util.ArrayList<ProductCustomizationItem> getItems() {
        return items;
    }

    /**
     * Keeps the given reference, and null is accepted; with null items getSelectedItems returns an
     * empty list.
     */
    public void setItems(java.util.ArrayList<ProductCustomizationItem> items) {
        this.items = items;
    }

    /**
     * Builds a new list on every call, keeps the items' order and never returns null. Changing
     * that list leaves the group unchanged, but the items in it are the group's own objects.
     */
    public java.util.List<ProductCustomizationItem> getSelectedItems() {
        java.util.ArrayList<ProductCustomizationItem> list = new java.util.ArrayList<>();
        // Guards against a null list left by setItems; entries themselves must be non-null, since
        // each one is asked isSelected.
        if (items != null) {
            for (ProductCustomizationItem item : items) {
                if (item.isSelected()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** The chosen items of the groups, comma separated ("" for none), each with its count where it has one. */
    public static String selectedLabels(java.util.List<ProductCustomizationGroup> groups) {
        // A null list of groups gives ""; each entry in the list must be non-null, since it is
        // asked for its selected items.
        StringBuilder text = new StringBuilder();
        if (groups != null) {
            for (ProductCustomizationGroup group : groups) {
                for (ProductCustomizationItem item : group.getSelectedItems()) {
                    // The separator goes before every item after the first, so there is no
                    // trailing comma. For example, "Large" in one group and 2 of "Cheese" (with
                    // hasQuantity) in another give "Large, 2 × Cheese".
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    // The count and the multiplication sign are added only when getHasQuantity is
                    // true, and then even a quantity of 0 or 1 is shown; otherwise the label
                    // stands alone.
                    text.append(item.getHasQuantity() ? item.getQuantity() + " \u00d7 " + item.getLabel() : item.getLabel());
                }
            }
        }
        return text.toString();
    }

    /**
     * Builds the filtered list only to measure it, so each call walks every item.
     */
    public int selectedCount() {
        return getSelectedItems().size();
    }

    /**
     * Gives the group's label, the same value as getLabel.
     */
    public String getItemLabel() {
        return label;
    }
}
