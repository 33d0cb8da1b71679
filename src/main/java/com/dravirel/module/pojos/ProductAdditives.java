/*
 * Holds one additive's id, short label and longer description as public fields with getters and
 * setters; it is serializable, so it can be passed whole.
 */
package com.dravirel.module.pojos;

/** An additive a product contains. */
public class ProductAdditives implements java.io.Serializable {

    public String id;
    public String label;
    /**
     * Longer text kept beside the short label; it stays null until set.
     */
    public String description;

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
}
