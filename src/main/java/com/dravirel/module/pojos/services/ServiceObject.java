/*
 * Models one store: its display data, schedule, payment and fee settings, delivery areas and many
 * feature flags, mostly as public fields with matching accessors. It acts as a list item
 * identified by id, with label, description and imageUrl for display. Diffing through
 * isSameContent compares only id and closed, and stores order by label text. The few methods with
 * logic read fields directly: tagsContain reads storeTags, hasCategories reads categories,
 * showMinimumCharge reads minimumCharge, and deliversTo tests a point against each turf polygon
 * with PolyUtil.
 */
package com.dravirel.module.pojos.services;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.pojos.MarketStoreSection;
import com.dravirel.module.pojos.MarketStoreTurf;
import com.dravirel.module.pojos.PaymentOption;
import com.dravirel.module.ui.model.IListItem;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A store, as the services endpoint sends it (field names are the wire names). */
public class ServiceObject implements IListItem, Comparable<ServiceObject> {

    /**
     * Defaults to the empty string rather than null because isSameContent calls id.equals, so keep
     * it non-null.
     */
    public String id = "";
    public String slug;
    public String countryIso;
    public String label;
    public String serviceTitle;
    public String serviceDescription;
    public String serviceProviderUid;
    public long idTenant;
    public String currency;
    public String currencySymbol;
    /**
     * Has a getter but no setter, so it is written through the public field.
     */
    public boolean hideDecimals;
    public String imageUrl;
    public String backgroundImageUrl;
    public boolean hideImages;
    /**
     * May be null; tagsContain treats null as no tags.
     */
    public ArrayList<String> storeTags;
    /**
     * Boxed so a store without a rating or review count keeps null; check before unboxing.
     */
    public Double rating;
    public Integer reviews;
    public String distanceLabel;
    public String etaText;
    public String defaultEtaText;
    public String defaultPickupEtaText;
    public String storeAddress;
    /**
     * deliversTo does not read these; it tests the point it is given against turfs.
     */
    public Double lat;
    public Double lon;
    public ArrayList<MenuCategoryObject> categories;
    public ArrayList<ServiceScheduleBean> schedule;
    public ArrayList<PaymentOption> paymentOptions;
    public String tipOptions;
    public String popularSearches;
    public String specialNote;
    /**
     * Null, 0 or a negative value turns off the check in showMinimumCharge.
     */
    public Double minimumCharge;
    public Double minimumChargeFee;
    /** 0 when the store's answer has none: no free-delivery threshold. */
    public double minimumTicketFreeDelivery;
    public String deliveryFeeLabel;
    public ArrayList<String> giftWrapItems;
    public String giftWrapCollection;
    /**
     * Null or empty means deliversTo accepts every point, even one with null coordinates.
     */
    public ArrayList<MarketStoreTurf> turfs;
    public ArrayList<MarketStoreSection> marketStoreSections;
    public boolean hasDelivery;
    public boolean hasPickup;
    public boolean pickup;
    public boolean courier;
    /**
     * Part of isSameContent, so toggling it makes a diff treat the store as changed.
     */
    public boolean closed;
    public boolean hasTimeSchedule;
    public boolean timeRequired;
    public boolean hasPricing;
    public boolean bookNow;
    public boolean notes;
    public boolean notesMandatory;
    public boolean recommendations;
    public boolean calculatePromiseTime;
    /** Hours between delivery slots, and the usual delivery time in minutes. */
    public int deliveryTimeInterval = 1;
    public int defaultEtaMins;
    public boolean hasInventory;
    public boolean favoriteStore;
    public String openingTime;
    /**
     * Marked transient, so serializers that honour the modifier skip the Context.
     */
    public transient Context context1;


    /**
     * Leaves every field at its declared default, e.g. id as "" and deliveryTimeInterval as 1.
     */
    public ServiceObject() {
    }

    /** A store known only from one of its orders: its name, id and currency. */
    public ServiceObject(String label, String id, String serviceType, com.dravirel.module.pojos.Currency currency) {
        this.label = label;
        this.id = id;
        // currency must be non-null, since both getIso and getSymbol are called on it; all other
        // fields keep their defaults.
        this.currency = currency.getIso();
        this.currencySymbol = currency.getSymbol();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public String getServiceProviderUid() {
        return serviceProviderUid;
    }

    public void setServiceProviderUid(String serviceProviderUid) {
        this.serviceProviderUid = serviceProviderUid;
    }

    public long getIdTenant() {
        return idTenant;
    }

    public void setIdTenant(long idTenant) {
        this.idTenant = idTenant;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public boolean getHideImages() {
        return hideImages;
    }

    /**
     * Returns the same flag as getHideImages.
     */
    public boolean isHideImages() {
        return hideImages;
    }

    public void setHideImages(boolean hideImages) {
        this.hideImages = hideImages;
    }

    public boolean getHideDecimals() {
        return hideDecimals;
    }

    public ArrayList<String> getStoreTags() {
        return storeTags;
    }

    /** True when the store carries the tag. */
    public boolean tagsContain(String tag) {
        // contains uses equals, so the match is exact and case-sensitive: with tags ["New"],
        // tagsContain("new") is false.
        return storeTags != null && storeTags.contains(tag);
    }

    public void setStoreTags(ArrayList<String> storeTags) {
        this.storeTags = storeTags;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public Integer getReviews() {
        return reviews;
    }

    public void setReviews(Integer reviews) {
        this.reviews = reviews;
    }

    public String getDistanceLabel() {
        return distanceLabel;
    }

    public void setDistanceLabel(String distanceLabel) {
        this.distanceLabel = distanceLabel;
    }

    public String getEtaText() {
        return etaText;
    }

    public void setEtaText(String etaText) {
        this.etaText = etaText;
    }

    public String getEtaText(android.content.Context context) {
        // Ignores the context and returns the same value as getEtaText().
        return getEtaText();
    }

    public String getDefaultPickupEtaText() {
        return defaultPickupEtaText;
    }

    public int getDeliveryTimeInterval() {
        return deliveryTimeInterval;
    }

    public int getDefaultEtaMins() {
        return defaultEtaMins;
    }

    public String getDefaultEtaText() {
        return defaultEtaText;
    }

    public void setDefaultEtaText(String defaultEtaText) {
        this.defaultEtaText = defaultEtaText;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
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

    public ArrayList<MenuCategoryObject> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<MenuCategoryObject> categories) {
        this.categories = categories;
    }

    public ArrayList<ServiceScheduleBean> getSchedule() {
        return schedule;
    }

    public void setSchedule(ArrayList<ServiceScheduleBean> schedule) {
        this.schedule = schedule;
    }

    public ArrayList<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(ArrayList<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public String getTipOptions() {
        return tipOptions;
    }

    public void setTipOptions(String tipOptions) {
        this.tipOptions = tipOptions;
    }

    public String getPopularSearches() {
        return popularSearches;
    }

    public void setPopularSearches(String popularSearches) {
        this.popularSearches = popularSearches;
    }

    public String getSpecialNote() {
        return specialNote;
    }

    public void setSpecialNote(String specialNote) {
        this.specialNote = specialNote;
    }

    public String notesPromptText;
    public boolean dynamicPricing;

    public String getNotesPromptText() {
        return notesPromptText;
    }

    public Double getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(Double minimumCharge) {
        this.minimumCharge = minimumCharge;
    }

    public Double getMinimumChargeFee() {
        return minimumChargeFee;
    }

    public void setMinimumChargeFee(Double minimumChargeFee) {
        this.minimumChargeFee = minimumChargeFee;
    }

    public double getMinimumTicketFreeDelivery() {
        return minimumTicketFreeDelivery;
    }

    public void setMinimumTicketFreeDelivery(double minimumTicketFreeDelivery) {
        this.minimumTicketFreeDelivery = minimumTicketFreeDelivery;
    }

    public String getDeliveryFeeLabel() {
        return deliveryFeeLabel;
    }

    public void setDeliveryFeeLabel(String deliveryFeeLabel) {
        this.deliveryFeeLabel = deliveryFeeLabel;
    }

    public ArrayList<String> getGiftWrapItems() {
        return giftWrapItems;
    }

    public void setGiftWrapItems(ArrayList<String> giftWrapItems) {
        this.giftWrapItems = giftWrapItems;
    }

    public String getGiftWrapCollection() {
        return giftWrapCollection;
    }

    public void setGiftWrapCollection(String giftWrapCollection) {
        this.giftWrapCollection = giftWrapCollection;
    }

    public ArrayList<MarketStoreTurf> getTurfs() {
        return turfs;
    }

    public void setTurfs(ArrayList<MarketStoreTurf> turfs) {
        this.turfs = turfs;
    }

    public ArrayList<MarketStoreSection> getMarketStoreSections() {
        return marketStoreSections;
    }

    public void setMarketStoreSections(ArrayList<MarketStoreSection> marketStoreSections) {
        this.marketStoreSections = marketStoreSections;
    }

    public boolean getHasDelivery() {
        return hasDelivery;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public boolean getHasPickup() {
        return hasPickup;
    }

    public void setHasPickup(boolean hasPickup) {
        this.hasPickup = hasPickup;
    }

    public boolean getPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public boolean getCourier() {
        return courier;
    }

    public void setCourier(boolean courier) {
        this.courier = courier;
    }

    public boolean getClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean getHasTimeSchedule() {
        return hasTimeSchedule;
    }

    public void setHasTimeSchedule(boolean hasTimeSchedule) {
        this.hasTimeSchedule = hasTimeSchedule;
    }

    public boolean getTimeRequired() {
        return timeRequired;
    }

    public void setTimeRequired(boolean timeRequired) {
        this.timeRequired = timeRequired;
    }

    public boolean getHasPricing() {
        return hasPricing;
    }

    public void setHasPricing(boolean hasPricing) {
        this.hasPricing = hasPricing;
    }

    public boolean getBookNow() {
        return bookNow;
    }

    public void setBookNow(boolean bookNow) {
        this.bookNow = bookNow;
    }

    public boolean getNotes() {
        return notes;
    }

    public void setNotes(boolean notes) {
        this.notes = notes;
    }

    public boolean getNotesMandatory() {
        return notesMandatory;
    }

    public void setNotesMandatory(boolean notesMandatory) {
        this.notesMandatory = notesMandatory;
    }

    public boolean getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(boolean recommendations) {
        this.recommendations = recommendations;
    }

    public boolean getCalculatePromiseTime() {
        return calculatePromiseTime;
    }

    public void setCalculatePromiseTime(boolean calculatePromiseTime) {
        this.calculatePromiseTime = calculatePromiseTime;
    }

    public boolean getHasInventory() {
        return hasInventory;
    }

    public void setHasInventory(boolean hasInventory) {
        this.hasInventory = hasInventory;
    }

    public boolean getFavoriteStore() {
        return favoriteStore;
    }

    /**
     * Returns the same flag as getFavoriteStore.
     */
    public boolean isFavoriteStore() {
        return favoriteStore;
    }

    public void setFavoriteStore(boolean favoriteStore) {
        this.favoriteStore = favoriteStore;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public Context getContext1() {
        return context1;
    }

    public void setContext1(Context context1) {
        this.context1 = context1;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public boolean isSameContent(IDiffItem item) {
        // instanceof guards the casts, so a null or foreign item gives false. Only id and closed
        // are compared, so two copies that differ in label, rating or imageUrl still count as the
        // same content.
        return item instanceof ServiceObject && id.equals(((ServiceObject) item).id)
            && closed == ((ServiceObject) item).closed;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemDescription() {
        return serviceDescription;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        return imageUrl;
    }

    @Override
    public String getAction() {
        return null;
    }

    /** The store cell of the product lists (ItemsGridViewAdapter's provider cell). */
    @Override
    public int getItemViewType() {
        return 13;
    }

    @Override
    public Integer getItemSorting() {
        // null, so a store supplies no sort key of its own.
        return null;
    }

    /** Stores order by name, so that search results keep each store's products together. */
    @Override
    public int compareTo(ServiceObject other) {
        // String.valueOf turns a null label into the text "null" instead of throwing. The compare
        // is case-sensitive by char code: "Bakery" sorts before "apple" ('B' is 66, 'a' is 97),
        // and a null label sorts as "null", after "Bakery".
        return String.valueOf(label).compareTo(String.valueOf(other.label));
    }

    @Override
    public String getItemTag() {
        return null;
    }

    public boolean isPickup() {
        return pickup;
    }

    public boolean isCourier() {
        return courier;
    }

    /**
     * Returns the same flag as getClosed.
     */
    public boolean isClosed1() {
        return closed;
    }

    public boolean isTimeRequired() {
        return timeRequired;
    }

    public boolean hasBookNow() {
        return bookNow;
    }

    public boolean hasNotes() {
        return notes;
    }

    public boolean isNotesMandatory() {
        return notesMandatory;
    }

    public boolean showRecommendations() {
        return recommendations;
    }

    public boolean hasCategories() {
        // False for both a null and an empty list.
        return categories != null && !categories.isEmpty();
    }

    public String getDeliveryFeeLabel1() {
        // Never null: a missing label becomes the empty string.
        return deliveryFeeLabel != null ? deliveryFeeLabel : "";
    }

    /** Whether the subtotal is still under the store's minimum charge. */
    public boolean showMinimumCharge(double subtotal) {
        // Example: minimumCharge 10 with subtotal 7.5 gives true, while subtotal 10 gives false
        // because the test is strictly less. A null or 0 minimum gives false for any subtotal.
        return minimumCharge != null && minimumCharge > 0 && subtotal < minimumCharge;
    }

    /** Whether the address lies inside one of the store's delivery areas (any address when it has none). */
    public boolean deliversTo(AddressObject address) {
        // A null address is refused before the turf check, so it gives false even for a store with
        // no turfs, unlike the coordinate overload.
        return address != null && deliversTo(address.getLat(), address.getLon());
    }

    public boolean deliversTo(Double lat, Double lon) {
        // No delivery areas means no restriction, and this is checked before the coordinates, so
        // null coordinates still pass.
        if (turfs == null || turfs.isEmpty()) {
            return true;
        }
        // With areas present, a point missing either coordinate cannot be placed, so it is
        // refused.
        if (lat == null || lon == null) {
            return false;
        }
        LatLng point = new LatLng(lat, lon);
        for (MarketStoreTurf turf : turfs) {
            // A turf with a null polygon is skipped, and the first polygon that contains the point
            // ends the loop with true. Passing geodesic true makes PolyUtil treat edges as
            // great-circle segments rather than rhumb lines.
            List<LatLng> polygon = turf.getTurfPoly();
            if (polygon != null && PolyUtil.containsLocation(point, polygon, true)) {
                return true;
            }
        }
        // Reached only when areas exist but none of their polygons contains the point.
        return false;
    }
}
