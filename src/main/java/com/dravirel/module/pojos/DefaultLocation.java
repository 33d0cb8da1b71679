/*
 * Holds a labelled point with its country, offered as a starting location; the fields are public
 * and each has a plain getter and setter.
 */
package com.dravirel.module.pojos;

/** A location offered before the user saves an address. */
public class DefaultLocation implements java.io.Serializable {

    public String label;
    public String country;
    /**
     * Boxed coordinates, so either may be null when no point is known.
     */
    public Double lat;
    public Double lon;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
