/*
 * Carries the outcome of a promo code check as public fields with bean accessors, with no logic of
 * its own. discountValue is a boxed Double and appliedOn an enum reference, so both stay null when
 * the reply leaves them out. Callers that unbox the value must check for null first.
 */
package com.dravirel.module.pojos.services;

/** The reply of a promo code check. */
public class PromoResultBean implements java.io.Serializable {

    public String message;
    public String description;
    public String uid;
    public String promoCode;
    public String serviceUid;
    /**
     * A primitive, so it reads false when it was never set; an absent value cannot be told apart
     * from an explicit false.
     */
    public boolean permanent;
    public String discountType;
    /**
     * Boxed, so an absent value stays null rather than becoming 0; getDiscountValue returns it as
     * it is.
     */
    public Double discountValue;
    public String discountDescription;
    /**
     * When set, it is one of SUBTOTAL, DELIVERY or TOTAL; it may also be null.
     */
    public PromocodeApplication appliedOn;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    /**
     * getPermanent and isPermanent read the same field.
     */
    public boolean getPermanent() {
        return permanent;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public Double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public PromocodeApplication getAppliedOn() {
        return appliedOn;
    }

    public void setAppliedOn(PromocodeApplication appliedOn) {
        this.appliedOn = appliedOn;
    }
}
