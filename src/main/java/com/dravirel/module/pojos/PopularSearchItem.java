package com.dravirel.module.pojos;

/** A popular search text. */
public class PopularSearchItem implements java.io.Serializable {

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
}
