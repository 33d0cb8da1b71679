/*
 * Holds one step of an order's progress as plain serializable fields: title and subtitle texts, a
 * nullable timestamp, completed and failed flags, an elapsed time text, a nullable canceled flag
 * and a colour string. Title, subtitle, timestamp, completed and failed have setters; elapsedTime,
 * canceled and color have only getters, so they are written through the public fields.
 */
package com.dravirel.module.pojos.services;

/** One step of an order's progress. */
public class WorkFlowStateDetail implements java.io.Serializable {

    public String title;
    public String subtitle;
    public Long timestamp;
    public boolean completed;
    public boolean failed;
    public String elapsedTime;
    /**
     * Boxed, so it can be null; isCanceled returns that null as it is, and a caller that unboxes
     * it into a boolean throws.
     */
    public Boolean canceled;
    public String color;

    public String getElapsedTime() {
        return elapsedTime;
    }

    public Boolean isCanceled() {
        return canceled;
    }

    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getCompleted() {
        return completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean getFailed() {
        return failed;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }
}
