package com.dravirel.module.pojos.services;

/** A section of the search page. */
public class SearchPageCategoryBean implements java.io.Serializable {

    public String id;
    public String label;
    public String type;
    public int sortOrder;
    public java.util.ArrayList<SearchPageItemBean> items = new java.util.ArrayList<>();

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public java.util.ArrayList<SearchPageItemBean> getItems() {
        return items;
    }

    public void setItems(java.util.ArrayList<SearchPageItemBean> items) {
        this.items = items;
    }
}
