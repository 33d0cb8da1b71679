/*
 * Carries one product to rate, with its id, label and image, and the rating and comments given for
 * it; every field has a plain getter and setter.
 */
package com.dravirel.module.pojos;

/** A product of the order to rate. */
public class FeedbackDtoItem implements java.io.Serializable {

    public String id;
    public String label;
    public String imageUrl;
    /**
     * Boxed, so null stays distinct from a rating of 0.0; no range is checked.
     */
    public Double rating;
    public String comments;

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

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
