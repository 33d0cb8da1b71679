/*
 * Holds one ready-made feedback entry with its id, text and a selected flag; it is serializable,
 * so a list of entries can be passed whole and marked in place.
 */
package com.dravirel.module.pojos;

/** A ready-made feedback text offered with a rating. */
public class PredefinedFeedback implements java.io.Serializable {

    public String id;
    public String label;
    /**
     * A primitive that starts false, so an entry nobody has touched reads as unselected and never
     * as null.
     */
    public boolean selected;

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

    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
