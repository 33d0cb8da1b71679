/*
 * Carries one order as a diffable list row, with store, merchant, address, total, currency and
 * timing fields. The order uid is both the identifier and the only key used to match rows.
 * isSameContent always answers false, so a row matched by uid is still reported as changed and
 * rebound on every diff. Several boolean fields come with both get and is forms that read the same
 * value.
 */
package com.dravirel.module.pojos;

/** An order of the recent orders list. */
public class RecentOrdersDto implements com.dravirel.module.components.IDiffItem {

    public String orderUid;
    public String storeId;
    public String storeName;
    public String merchantName;
    public String addressName;
    /**
     * Boxed, so an order without a total keeps null; it is read together with currencyIso and
     * currencyHideDecimals.
     */
    public Double total;
    public String currencyIso;
    public boolean currencyHideDecimals;
    public String createdOnLabel;
    public boolean active;
    public String eta;
    /**
     * Boxed, so an order without a minute value keeps null next to the eta text.
     */
    public Integer etaMin;
    public String description;
    /**
     * Boxed and null until set.
     */
    public Integer sequence;
    /** Set when an item of the order was free; such an order can't be repeated. */
    public boolean hasZeroPriceItems;

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    public boolean getCurrencyHideDecimals() {
        return currencyHideDecimals;
    }

    public void setCurrencyHideDecimals(boolean currencyHideDecimals) {
        this.currencyHideDecimals = currencyHideDecimals;
    }

    public String getCreatedOnLabel() {
        return createdOnLabel;
    }

    public void setCreatedOnLabel(String createdOnLabel) {
        this.createdOnLabel = createdOnLabel;
    }

    public boolean getActive() {
        return active;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public Integer getEtaMin() {
        return etaMin;
    }

    public void setEtaMin(Integer etaMin) {
        this.etaMin = etaMin;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * There is no setter; the value arrives only through the public field.
     */
    public boolean hasZeroPriceItems() {
        return hasZeroPriceItems;
    }

    @Override
    public String getIdentifier() {
        // Null when no uid is set.
        return orderUid;
    }

    @Override
    public boolean isSameContent(com.dravirel.module.components.IDiffItem item) {
        // Always false, so rows that match by uid are still reported as changed and rebound on
        // each diff.
        return false;
    }

    @Override
    public boolean areItemsTheSame(com.dravirel.module.components.IDiffItem item) {
        // Matches only on a non-null uid, so two rows without a uid never count as the same item;
        // an item of any type whose identifier equals this uid does match.
        return orderUid != null && orderUid.equals(item.getIdentifier());
    }
}
