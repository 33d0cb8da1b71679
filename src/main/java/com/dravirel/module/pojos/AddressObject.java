/*
 * Holds one address for lists, maps and the backend. The constructor copies a domain Address in,
 * toAddress() copies the fields back out, and update() takes a saved copy's fields onto this
 * instance. As an IListItem it gives list code its identifier (code), label, description and tag.
 * It hands map code a LatLng only when both coordinates are set. The fields are public and also
 * reachable through bean accessors, so either path reads and writes the same state.
 */
package com.dravirel.module.pojos;

import com.dravirel.module.components.IDiffItem;
import com.google.android.gms.maps.model.LatLng;

/** A saved address of the user (field names are the wire names). */
public class AddressObject implements com.dravirel.module.ui.model.IListItem, java.io.Serializable {

    /**
     * code is the identity: getIdentifier() returns it, isSameContent() compares it, and update()
     * leaves it unchanged.
     */
    public String code;
    public String label;
    public String locality;
    public String street;
    public String building;
    public String unit;
    public String floor;
    public String notes;
    public String postalCode;
    public String city;
    public String country;
    public String countryCode;
    public String addressType;
    /** The user's own name for an address of type OTHER. */
    public String otherTypeAddress;
    public String phoneNumber;
    /**
     * Boxed so a missing coordinate is null rather than 0.0; getLocation(), isValidAddress() and
     * the constructor's pinned flag all need both lat and lon to be non-null.
     */
    public Double lat;
    public Double lon;
    public boolean defaultLocation;
    public boolean pinned;

    public AddressObject() {
    }

    /** The address as the backend returned it. */
    public AddressObject(com.dravirel.module.domain.model.Address address) {
        // floor, phoneNumber, otherTypeAddress and defaultLocation are not read from the domain
        // Address here, so they keep their defaults of null or false.
        code = address.getCode();
        label = address.getLabel();
        locality = address.getLocality();
        street = address.getStreet();
        building = address.getBuilding();
        unit = address.getUnit();
        notes = address.getNotes();
        postalCode = address.getPostalCode();
        city = address.getCity();
        addressType = address.getAddressType();
        // Country name and code are read only when the domain country exists; otherwise both stay
        // null.
        if (address.getCountry() != null) {
            country = address.getCountry().getName();
            countryCode = address.getCountry().getCode();
        }
        lat = address.getLat();
        lon = address.getLon();
        // A saved address is pinned where its coordinates are.
        pinned = lat != null && lon != null;
    }

    /** The address as the backend takes it. */
    public com.dravirel.module.domain.model.Address toAddress() {
        // The coordinates go through the Address constructor, so a null lat or lon is passed into
        // it as null.
        com.dravirel.module.domain.model.Address address = new com.dravirel.module.domain.model.Address(lat, lon);
        address.setCode(code);
        address.setLabel(label);
        address.setLocality(locality);
        address.setStreet(street);
        address.setBuilding(building);
        address.setUnit(unit);
        address.setNotes(notes);
        address.setPostalCode(postalCode);
        address.setCity(city);
        address.setAddressType(addressType);
        // A Country is attached if either half is known, so a name with a null code still produces
        // one; with both null, no country is set on the address.
        if (country != null || countryCode != null) {
            address.setCountry(new com.dravirel.module.pojos.Country(country, countryCode));
        }
        return address;
    }

    /** Takes the fields of the saved copy of this address. */
    public void update(AddressObject saved) {
        // Copies every content field and pinned; code, otherTypeAddress, phoneNumber and
        // defaultLocation keep this object's values, so the list identity does not change.
        label = saved.label;
        locality = saved.locality;
        street = saved.street;
        building = saved.building;
        unit = saved.unit;
        floor = saved.floor;
        notes = saved.notes;
        postalCode = saved.postalCode;
        city = saved.city;
        country = saved.country;
        countryCode = saved.countryCode;
        addressType = saved.addressType;
        lat = saved.lat;
        lon = saved.lon;
        pinned = saved.pinned;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getOtherTypeAddress() {
        return otherTypeAddress;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public boolean getDefaultLocation() {
        return defaultLocation;
    }

    public boolean isDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(boolean defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public boolean getPinned() {
        return pinned;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public LatLng getLocation() {
        // Returns null unless both coordinates are present, so callers must null-check the result
        // before using it.
        return lat == null || lon == null ? null : new LatLng(lat, lon);
    }

    /** The address in one line: street, building, unit and locality, as far as they are known. */
    public String getAddressDetails() {
        // Trims each part, skips null or blank ones and joins the rest with commas. For example,
        // street " Main St ", building null, unit "" and locality "Old Town" give "Main St, Old
        // Town", and all-blank parts give an empty string.
        StringBuilder details = new StringBuilder();
        for (String part : new String[]{street, building, unit, locality}) {
            if (part != null && !part.trim().isEmpty()) {
                if (details.length() > 0) details.append(", ");
                details.append(part.trim());
            }
        }
        return details.toString();
    }

    /** Whether the address has coordinates to deliver to. */
    public boolean isValidAddress() {
        // Same test as the constructor's pinned flag, but read from the current coordinates, so it
        // follows later setLat and setLon calls while pinned does not.
        return lat != null && lon != null;
    }

    @Override
    public String getIdentifier() {
        return code;
    }

    @Override
    public boolean isSameContent(IDiffItem item) {
        // Only code and the displayed label are compared, so other fields, street included, do not
        // affect the result; an item that is not an AddressObject gives false.
        return item instanceof AddressObject && java.util.Objects.equals(code, ((AddressObject) item).code)
            && java.util.Objects.equals(getItemLabel(), ((AddressObject) item).getItemLabel());
    }

    @Override
    public String getItemLabel() {
        // Falls back to locality when label is null; an empty label is still returned as is.
        return label != null ? label : locality;
    }

    @Override
    public String getItemDescription() {
        return street;
    }

    @Override
    public String getItemImageUrl() {
        return null;
    }

    @Override
    public String getItemThumbUrl() {
        return null;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public int getItemViewType() {
        // Fixed view type 1 for every address entry.
        return 1;
    }

    @Override
    public Integer getItemSorting() {
        return null;
    }

    @Override
    public String getItemTag() {
        return addressType;
    }
}
