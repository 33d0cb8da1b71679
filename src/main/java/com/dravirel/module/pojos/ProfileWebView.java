/*
 * Holds a profile page entry's title, page address and icon address as public fields with getters
 * and setters; it is serializable, so it can be passed whole.
 */
package com.dravirel.module.pojos;

/** A web page offered on the profile screen. */
public class ProfileWebView implements java.io.Serializable {

    public String title;
    /**
     * The url and iconUrl are plain strings, and nothing here checks their form.
     */
    public String url;
    public String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
