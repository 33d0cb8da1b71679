/*
 * Holds a pickup store's id, label, address and position as public fields with getters and
 * setters; it is serializable, so it can be passed whole.
 */
package com.dravirel.module.pojos;

/** A store the user may pick the order up from. */
public class PickupStore implements java.io.Serializable {

    public String id;
    public String label;
    public String address;
    /**
     * Latitude and longitude are boxed Doubles, so a store without a position keeps null here
     * rather than 0.0, and a caller must check for null before unboxing.
     */
    public Double lat;
    public Double lon;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
