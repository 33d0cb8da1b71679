package com.dravirel.module.pojos.services;

/** A category of a store's menu, with its sub categories and, once loaded, its products. */
public class MenuCategoryObject implements java.io.Serializable {

    public String id;
    public String label;
    public String imageUrl;
    public String type;
    public Integer sortOrder;
    public java.util.ArrayList<MenuCategoryObject> subcategories;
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
}
