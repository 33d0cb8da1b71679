/*
 * Holds one menu category as parsed data and exposes it to list views through IListItem.
 * Categories nest through subcategories, a list of the same type. The items list holds products
 * that are filled in after loading rather than parsed, since the transient marker keeps it out of
 * serialized data. The list methods map id to identifier, label to label and type to tag, and the
 * shown image prefers imageUrl1 over imageUrl.
 */
package com.dravirel.module.pojos.services;

/** A category of a store's menu, with its sub categories and, once loaded, its products. */
public class MenuCategoryObject implements com.dravirel.module.ui.model.IListItem {

    public String id;
    public String label;
    public String imageUrl;
    /** The image and row type a category list shows it with. */
    public String imageUrl1;
    public int viewType;
    public String type;
    public Integer sortOrder;
    public java.util.ArrayList<MenuCategoryObject> subcategories;
    /**
     * Starts as an empty list, so products can be added without a null check; setItems can still
     * replace it with null.
     */
    public transient java.util.ArrayList<MenuItemObject> items = new java.util.ArrayList<>();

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public java.util.ArrayList<MenuCategoryObject> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(java.util.ArrayList<MenuCategoryObject> subcategories) {
        this.subcategories = subcategories;
    }

    public java.util.ArrayList<MenuItemObject> getItems() {
        return items;
    }

    public void setItems(java.util.ArrayList<MenuItemObject> items) {
        this.items = items;
    }

    @Override
    public String getIdentifier() {
        return id;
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
        // Falls back to imageUrl only when imageUrl1 is null; an empty imageUrl1 string still
        // wins.
        return imageUrl1 != null ? imageUrl1 : imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        return getItemImageUrl();
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public int getItemViewType() {
        return viewType;
    }

    @Override
    public Integer getItemSorting() {
        return sortOrder;
    }

    @Override
    public String getItemTag() {
        return type;
    }
}
