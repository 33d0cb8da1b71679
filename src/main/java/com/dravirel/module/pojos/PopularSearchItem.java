/*
 * Wraps one search text as a diffable list item, with the text serving as both its identity and
 * its content.
 */
package com.dravirel.module.pojos;

/** A popular search text. */
public class PopularSearchItem implements com.dravirel.module.components.IDiffItem {

    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public PopularSearchItem() {
    }

    public PopularSearchItem(String label) {
        this.label = label;
    }

    @Override
    public String getIdentifier() {
        return label;
    }

    @Override
    public boolean isSameContent(com.dravirel.module.components.IDiffItem item) {
        // Objects.equals makes two items with null labels the same content; an item of any other
        // type always differs.
        return item instanceof PopularSearchItem && java.util.Objects.equals(label, ((PopularSearchItem) item).label);
    }
}
