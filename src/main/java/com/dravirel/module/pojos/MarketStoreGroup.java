/*
 * Holds one store group as public fields with matching getters and setters; it is serializable, so
 * a group can be passed whole between components.
 */
package com.dravirel.module.pojos;

/** A group of stores shown together. */
public class MarketStoreGroup implements java.io.Serializable {

    public String id;
    public String label;
    /**
     * The group's entries, kept as plain strings; the list is null until set, since none is
     * created here.
     */
    public java.util.ArrayList<String> stores;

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

    public java.util.ArrayList<String> getStores() {
        return stores;
    }

    public void setStores(java.util.ArrayList<String> stores) {
        this.stores = stores;
    }
}
