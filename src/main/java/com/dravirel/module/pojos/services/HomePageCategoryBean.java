/*
 * Describes one home page section and maps it onto the list contracts. The id, label, description
 * and sortOrder become the row's identifier, label, description and sorting, and getItemViewType
 * turns type and layout into a row type number. The items list is typed for HomePageItemBean but
 * is handed out as a list of IListItem through an unchecked cast. showActionText and showLabel
 * start true and items starts empty, so a section built without those values reads as true and has
 * a list to iterate.
 */
package com.dravirel.module.pojos.services;

import java.util.ArrayList;

/** A section of the home page: its kind, layout, label and items. */
public class HomePageCategoryBean implements com.dravirel.module.ui.model.IListItemGroup {

    public String id;
    public String label;
    public String description;
    public Type type;
    /**
     * Only STORES and the default branch of getItemViewType read the layout; for every other type
     * it has no effect on the row type.
     */
    public Layout layout;
    public String textAlignment;
    /**
     * Primitive, so a section without an order reads 0; getItemSorting boxes it, so the sorting it
     * returns is never null.
     */
    public int sortOrder;
    /**
     * Starts true, so it has to be cleared on purpose to turn off; showLabel below works the same
     * way.
     */
    public boolean showActionText = true;
    public boolean showLabel = true;
    public String serviceSlug;
    public String serviceCategory;
    public java.util.List<String> storeGroupList;
    public com.dravirel.module.pojos.CollectionData collectionData;
    /**
     * Starts as an empty list rather than null, but setItems can replace it with null.
     */
    public ArrayList<HomePageItemBean> items = new ArrayList<>();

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public boolean getShowActionText() {
        return showActionText;
    }

    public boolean isShowActionText() {
        return showActionText;
    }

    public void setShowActionText(boolean showActionText) {
        this.showActionText = showActionText;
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

    public String getServiceSlug() {
        return serviceSlug;
    }

    public void setServiceSlug(String serviceSlug) {
        this.serviceSlug = serviceSlug;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public java.util.List<String> getStoreGroupList() {
        return storeGroupList;
    }

    public void setStoreGroupList(java.util.List<String> storeGroupList) {
        this.storeGroupList = storeGroupList;
    }

    @Override
    public com.dravirel.module.pojos.CollectionData getCollectionData() {
        return collectionData;
    }

    public void setCollectionData(com.dravirel.module.pojos.CollectionData collectionData) {
        this.collectionData = collectionData;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.List<com.dravirel.module.ui.model.IListItem> getItems() {
        // The raw cast returns the same list object, not a copy, so changes made through the
        // returned list reach items.
        return (java.util.List) items;
    }

    public void setItems(ArrayList<HomePageItemBean> items) {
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

    /**
     * A section has no image, thumbnail, action or tag of its own; these four getters all return
     * null.
     */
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
        return sortOrder;
    }

    @Override
    public String getItemTag() {
        return null;
    }

    /** The home list's row type for this section's kind and layout. */
    @Override
    public int getItemViewType() {
        // A section with no type gets 300, the same value as a store section whose layout is not
        // VERTICAL.
        if (type == null) {
            return 300;
        }
        // Example: type STORES with layout VERTICAL gives 400, and any other layout, null
        // included, gives 300; BANNERS gives 800 whatever the layout.
        switch (type) {
            case BANNERS:
                return 800;
            case PRODUCTS:
                return 700;
            case NO_SERVICES:
                return 200;
            case NO_SERVICE_PICKUP:
                return 1200;
            case TAGS:
                return 9022;
            case STORES:
                return layout == Layout.VERTICAL ? 400 : 300;
            // Reached for CATEGORIES and COLLECTION: GRID gives 502, and any other layout, null
            // included, gives 500.
            default:
                return layout == Layout.GRID ? 502 : 500;
        }
    }

    /** Kinds of home sections. */
    public enum Type {
        /**
         * A constant added here without its own case in getItemViewType falls into the default
         * branch and gets 500 or 502.
         */
        BANNERS,
        STORES,
        PRODUCTS,
        CATEGORIES,
        COLLECTION,
        NO_SERVICES,
        NO_SERVICE_PICKUP,
        TAGS
    }

    /** How a section lays out its items. */
    public enum Layout {
        HORIZONTAL,
        VERTICAL,
        GRID
    }
}
