/*
 * Groups search results under one heading and exposes them to list UI through IListItemGroup. The
 * id, label and description serve as the group's identifier, label and description, sortOrder
 * becomes its sorting key, and getItems hands out the item list typed as generic list items. It
 * has no image, thumb, action or tag, returning null for each, and its view type is fixed at 600.
 */
package com.dravirel.module.pojos.services;

/** A section of the search page. */
public class SearchPageCategoryBean implements com.dravirel.module.ui.model.IListItemGroup {

    public String id;
    public String label;
    public String description;
    public Type type;
    public Layout layout;
    public int sortOrder;
    /**
     * Starts as an empty list so getItems returns no items rather than null until setItems
     * replaces it; setItems can still store null.
     */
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

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.List<com.dravirel.module.ui.model.IListItem> getItems() {
        // Casts through the raw type instead of copying, so the returned List is the very same
        // object as items. The warnings are suppressed because SearchPageItemBean implements
        // IListItem, which makes each element readable as a list item.
        return (java.util.List) items;
    }

    public void setItems(java.util.ArrayList<SearchPageItemBean> items) {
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
        return description;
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
    public Integer getItemSorting() {
        // Autoboxes the int, so an unset sortOrder is reported as 0, never null.
        return sortOrder;
    }

    @Override
    public String getItemTag() {
        return null;
    }

    @Override
    public int getItemViewType() {
        return 600;
    }

    @Override
    public com.dravirel.module.pojos.CollectionData getCollectionData() {
        // Builds a new CollectionData on each call, tagged as a search collection, with a null id
        // or label replaced by the empty string.
        return new com.dravirel.module.pojos.CollectionData(id == null ? "" : id, label == null ? "" : label, com.dravirel.module.pojos.CollectionData.Type.SEARCH);
    }

    /** Kinds of search sections. */
    public enum Type {
        STORES,
        PRODUCTS,
        CATEGORIES
    }

    /** How a section lays out its items. */
    public enum Layout {
        HORIZONTAL,
        VERTICAL
    }
}
