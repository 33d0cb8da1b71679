/*
 * Carries one order request as plain data: every field is public and each setter only assigns its
 * argument, with no checks, defaults or derived values. Amounts such as subTotal, totalVatAmount
 * and total are stored exactly as the caller computed them and are never recomputed here. The
 * class is Serializable with no serialVersionUID declared, so Java derives one from the class
 * shape. Adding or removing a field therefore stops older serialized copies from being read back.
 * Serializing it also writes the card, item and document objects it holds.
 */
package com.dravirel.module.pojos.services;

/**
 * The order sent to placeOrderNew: the store, the cart lines, the prices the checkout showed, the
 * addresses, the time, the notes and how it is paid.
 */
public class PurchaseOrderParam implements java.io.Serializable {

    public String nonce;
    public String storeId;
    public CreditCardParam creditCardParam;
    public String paymentOptionUid;
    public String serviceUid;
    public String serviceName;
    public String orderUid;
    /**
     * Primitive amounts start at 0.0 when never set, so an unset charge cannot be told apart from
     * a real zero. Nothing in the class ties them together; total is stored whether or not it
     * matches the other amounts.
     */
    public double total;
    public double discountAmount;
    public double cashCollection;
    public double deductionFromWallet;
    public double tips;
    public double deliveryVat;
    public double deliveryCharge;
    public double minimumChargeFee;
    public double subTotal;
    public double itemsVatAmount;
    public double totalVatAmount;
    public java.util.List<String> predefinedNotes;
    public String currencySymbol;
    public String promoCode;
    public String discountType;
    /**
     * Boxed, unlike discountAmount, so it stays null when no value is given; discountType and
     * promoCode are separate strings with no rule between them here.
     */
    public Double discountValue;
    public boolean hasPricing;
    public double deliveryDistanceKm;
    public String pickupTempName;
    public String pickupTempNumber;
    public String pickupDravirel;
    /**
     * pickupLat and pickupLon are boxed and may each be null on its own, so a reader must check
     * both before building a coordinate.
     */
    public Double pickupLat;
    public Double pickupLon;
    public String deliveryTempName;
    public String deliveryDravirel;
    /**
     * Same as the pickup pair: either delivery coordinate may be null independently.
     */
    public Double deliveryLat;
    public Double deliveryLon;
    public String notes;
    /**
     * hasDelivery and pickup are independent flags with no rule between them here, so both or
     * neither may be true.
     */
    public boolean hasDelivery;
    public boolean pickup;
    public java.util.List<PurchaseOrderItemObject> items;
    public String deliveryDate;
    /**
     * Integer so that null can mean no promise time; unboxing a null value into an int throws
     * NullPointerException.
     */
    public Integer promiseTime;
    public order.params.OrderDocumentsParam orderDocumentsParam;

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCreditCardParam(CreditCardParam creditCardParam) {
        this.creditCardParam = creditCardParam;
    }

    public void setPaymentOptionUid(String paymentOptionUid) {
        this.paymentOptionUid = paymentOptionUid;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setCashCollection(double cashCollection) {
        this.cashCollection = cashCollection;
    }

    public void setDeductionFromWallet(double deductionFromWallet) {
        this.deductionFromWallet = deductionFromWallet;
    }

    public void setTips(double tips) {
        this.tips = tips;
    }

    public void setDeliveryVat(double deliveryVat) {
        this.deliveryVat = deliveryVat;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setMinimumChargeFee(double minimumChargeFee) {
        this.minimumChargeFee = minimumChargeFee;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setItemsVatAmount(double itemsVatAmount) {
        this.itemsVatAmount = itemsVatAmount;
    }

    public void setTotalVatAmount(double totalVatAmount) {
        this.totalVatAmount = totalVatAmount;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * order.
     */
    public void setPredefinedNotes(java.util.List<String> predefinedNotes) {
        this.predefinedNotes = predefinedNotes;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    public void setHasPricing(boolean hasPricing) {
        this.hasPricing = hasPricing;
    }

    public void setDeliveryDistanceKm(double deliveryDistanceKm) {
        this.deliveryDistanceKm = deliveryDistanceKm;
    }

    public void setPickupTempName(String pickupTempName) {
        this.pickupTempName = pickupTempName;
    }

    public void setPickupTempNumber(String pickupTempNumber) {
        this.pickupTempNumber = pickupTempNumber;
    }

    public void setPickupDravirel(String pickupDravirel) {
        this.pickupDravirel = pickupDravirel;
    }

    public void setPickupLat(Double pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLon(Double pickupLon) {
        this.pickupLon = pickupLon;
    }

    public void setDeliveryTempName(String deliveryTempName) {
        this.deliveryTempName = deliveryTempName;
    }

    public void setDeliveryDravirel(String deliveryDravirel) {
        this.deliveryDravirel = deliveryDravirel;
    }

    public void setDeliveryLat(Double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public void setDeliveryLon(Double deliveryLon) {
        this.deliveryLon = deliveryLon;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    /**
     * Stores the caller's list by reference; it stays null, not empty, if never set.
     */
    public void setItems(java.util.List<PurchaseOrderItemObject> items) {
        this.items = items;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setPromiseTime(Integer promiseTime) {
        this.promiseTime = promiseTime;
    }

    public void setOrderDocumentsParam(order.params.OrderDocumentsParam orderDocumentsParam) {
        this.orderDocumentsParam = orderDocumentsParam;
    }
}
