/*
 * Holds one page of sections with an id and label. Gson fills items through the Sections adapter,
 * and getSortedGridSections picks out and orders the MenuCategoryObject entries among them.
 */
package com.dravirel.module.pojos;

/** A page of home or search sections. */
public class MarketHomePage implements java.io.Serializable {

    public String id;
    public String label;
    /**
     * Starts as an empty list so clear() and getSortedGridSections work on a new page; after
     * setItems(null), both throw NullPointerException.
     */
    @com.google.gson.annotations.JsonAdapter(Sections.class)
    public java.util.ArrayList<Object> items = new java.util.ArrayList<>();

    /** A page from the server holds home sections. */
    public static final class Sections implements com.google.gson.JsonDeserializer<java.util.ArrayList<Object>> {
        @Override
        public java.util.ArrayList<Object> deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type type, com.google.gson.JsonDeserializationContext context) {
            // Reads the JSON array as HomePageCategoryBean[] through the context, so each element
            // follows the usual Gson rules.
            com.dravirel.module.pojos.services.HomePageCategoryBean[] sections = context.deserialize(json, com.dravirel.module.pojos.services.HomePageCategoryBean[].class);
            // Arrays.asList is fixed-size, so wrapping it in a new ArrayList gives a list that
            // clear() and later additions can change.
            return new java.util.ArrayList<>(java.util.Arrays.asList(sections));
        }
    }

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

    public java.util.ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(java.util.ArrayList<Object> items) {
        this.items = items;
    }

    public void clear() {
        items.clear();
    }

    /** The categories of the grid section with the given block id, by their sort order. */
    public java.util.List<com.dravirel.module.pojos.services.MenuCategoryObject> getSortedGridSections(String block) {
        java.util.ArrayList<com.dravirel.module.pojos.services.MenuCategoryObject> list = new java.util.ArrayList<>();
        for (Object item : items) {
            if (item instanceof com.dravirel.module.pojos.services.MenuCategoryObject) {
                com.dravirel.module.pojos.services.MenuCategoryObject category = (com.dravirel.module.pojos.services.MenuCategoryObject) item;
                // A null block keeps every MenuCategoryObject; otherwise only those whose id
                // equals block are kept.
                if (block == null || block.equals(category.getId())) {
                    list.add(category);
                }
            }
        }
        // A missing sortOrder counts as 0, so sort orders null, 3, 1 come out as null, 1, 3; equal
        // keys keep their item order because the sort is stable.
        list.sort((a, b) -> Integer.compare(a.getSortOrder() != null ? a.getSortOrder() : 0, b.getSortOrder() != null ? b.getSortOrder() : 0));
        return list;
    }
}
