/*
 * Holds one order as received from the order endpoints, each value as a public field, most with
 * bean accessors. It covers money totals, promo and wallet data, delivery and pickup places,
 * timestamps, worker details, per-stage texts and flags, and its line items. Apart from the
 * accessors, its only logic is the IDiffItem contract: orders match by uid, and no two orders ever
 * count as having the same content. Boxed fields stay null when a value is absent, while primitive
 * flags read false instead, so an unset flag cannot be told apart from an explicit false.
 */
package com.dravirel.module.pojos.services;

import com.dravirel.module.ui.model.ServicesModel;
import java.util.ArrayList;

/** An order, as the order endpoints send it (field names are the wire names). */
public class PurchaseOrderObject implements com.dravirel.module.components.IDiffItem {

    /**
     * The identity used by getIdentifier and areItemsTheSame; an order whose uid is null matches
     * no other order.
     */
    public String uid;
    public String storeId;
    public String providerUid;
    public String providerName;
    public String serviceSlug;
    public String serviceType;
    public String servicePhoneNumber;
    public String countryIso;
    public String currency;
    public String currencySymbol;
    /**
     * Boxed, and getHideDecimals returns it unchanged, possibly null;
     * PurchaseOrderItemObject.getHideDecimals, by contrast, turns null into false.
     */
    public Boolean hideDecimals;
    public String notes;
    public String eta;
    public String promoCode;
    public String promoCodeUid;
    public String discountType;
    /**
     * When set, it is one of SUBTOTAL, DELIVERY or TOTAL, and it is null when absent.
     */
    public PromocodeApplication appliedOn;
    public ServicesModel.WalletApplicationType walletApplicationType;
    /**
     * The money values are independent boxed Doubles; nothing here works out total, amountDue or
     * any other sum from the rest, so each holds only what was set, possibly null.
     */
    public Double subTotal;
    public Double total;
    public Double amountDue;
    public Double discountAmount;
    public Double deductionFromWallet;
    public Double deliveryCharge;
    public String deliveryChargeLabel;
    public Double deliveryVat;
    public Double itemsVat;
    /**
     * Kept apart from itemsVat; no conversion between the percent and the amount happens here.
     */
    public Double itemsVatPercent;
    public Double tips;
    public Double minimumChargeFee;
    public String minimumChargeLabel;
    /**
     * The delivery address object; deliveryLat and deliveryLon are separate fields and are not
     * taken from it.
     */
    public com.dravirel.module.pojos.AddressObject delivery;
    /**
     * hasDelivery, hasPickup and hasReturn are independent flags; nothing here keeps them
     * consistent with each other or with the pickup and delivery coordinates.
     */
    public boolean hasDelivery;
    public boolean hasPickup;
    public boolean hasReturn;
    public Double pickupLat;
    public Double pickupLon;
    public Double deliveryLat;
    public Double deliveryLon;
    /**
     * createdOn and createdOnString are set separately; the string is not derived from the number
     * and has no setter.
     */
    public Long createdOn;
    public String createdOnString;
    public String sequenceNumber;
    public String status;
    public String statusLabel;
    /**
     * Each stage time is a boxed Long and stays null until that stage's value is set.
     */
    public Long confirmedOn;
    public Long pickedUpOn;
    public Long deliveredOn;
    public Long returnedOn;
    public Long completedOn;
    /**
     * statusTimerSecs and fetchDriverLocationTimerSecs are only stored; no timer is run from this
     * class.
     */
    public Long statusTimerSecs;
    public boolean fetchDriverLocation;
    public Long fetchDriverLocationTimerSecs;
    public String workerUid;
    public String workerName;
    public String workerPhoneNumber;
    public String workerVehicleImage;
    /**
     * Each stage has a title and subtitle pair of plain text, with no link here to that stage's
     * flags.
     */
    public String orderSubmittedTitle;
    public String orderSubmittedSubtitle;
    public String confirmedTitle;
    public String confirmedSubtitle;
    public String pickupTitle;
    public String pickupSubtitle;
    public String deliverTitle;
    public String deliverSubtitle;
    public String returnTitle;
    public String returnSubtitle;
    public String canceledTitle;
    public String canceledSubtitle;
    /**
     * The complete and failed flags of each stage are independent, so nothing here stops both from
     * being true at once.
     */
    public boolean confirmComplete;
    public boolean pickupComplete;
    public boolean pickupFailed;
    public boolean deliveryComplete;
    public boolean deliveryFailed;
    public boolean returnComplete;
    public boolean returnFailed;
    public boolean showWorkflowStateDetail;
    public boolean notInStorePickup;
    public boolean canCancelOrder;
    public boolean showFeedback;
    /**
     * statusCanceled is a flag of its own and is not derived from status.
     */
    public boolean statusCanceled;
    public boolean statusIfOnTheWay;
    /**
     * schedule and workFlowStateDetail start as null, unlike items.
     */
    public ArrayList<ServiceScheduleBean> schedule;
    public ArrayList<WorkFlowStateDetail> workFlowStateDetail;
    /**
     * Starts as an empty list, but setItems may put null here.
     */
    public ArrayList<PurchaseOrderItemObject> items = new ArrayList<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getProviderUid() {
        return providerUid;
    }

    public void setProviderUid(String providerUid) {
        this.providerUid = providerUid;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getServiceSlug() {
        return serviceSlug;
    }

    public void setServiceSlug(String serviceSlug) {
        this.serviceSlug = serviceSlug;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServicePhoneNumber() {
        return servicePhoneNumber;
    }

    public void setServicePhoneNumber(String servicePhoneNumber) {
        this.servicePhoneNumber = servicePhoneNumber;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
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

    public Boolean getHideDecimals() {
        return hideDecimals;
    }

    public void setHideDecimals(Boolean hideDecimals) {
        this.hideDecimals = hideDecimals;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromoCodeUid() {
        return promoCodeUid;
    }

    public void setPromoCodeUid(String promoCodeUid) {
        this.promoCodeUid = promoCodeUid;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public PromocodeApplication getAppliedOn() {
        return appliedOn;
    }

    public void setAppliedOn(PromocodeApplication appliedOn) {
        this.appliedOn = appliedOn;
    }

    public ServicesModel.WalletApplicationType getWalletApplicationType() {
        return walletApplicationType;
    }

    public void setWalletApplicationType(ServicesModel.WalletApplicationType walletApplicationType) {
        this.walletApplicationType = walletApplicationType;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(Double amountDue) {
        this.amountDue = amountDue;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getDeductionFromWallet() {
        return deductionFromWallet;
    }

    public void setDeductionFromWallet(Double deductionFromWallet) {
        this.deductionFromWallet = deductionFromWallet;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getDeliveryChargeLabel() {
        return deliveryChargeLabel;
    }

    public void setDeliveryChargeLabel(String deliveryChargeLabel) {
        this.deliveryChargeLabel = deliveryChargeLabel;
    }

    public Double getDeliveryVat() {
        return deliveryVat;
    }

    public void setDeliveryVat(Double deliveryVat) {
        this.deliveryVat = deliveryVat;
    }

    public Double getItemsVat() {
        return itemsVat;
    }

    public void setItemsVat(Double itemsVat) {
        this.itemsVat = itemsVat;
    }

    public Double getItemsVatPercent() {
        return itemsVatPercent;
    }

    public void setItemsVatPercent(Double itemsVatPercent) {
        this.itemsVatPercent = itemsVatPercent;
    }

    public Double getTips() {
        return tips;
    }

    public void setTips(Double tips) {
        this.tips = tips;
    }

    public Double getMinimumChargeFee() {
        return minimumChargeFee;
    }

    public void setMinimumChargeFee(Double minimumChargeFee) {
        this.minimumChargeFee = minimumChargeFee;
    }

    public String getMinimumChargeLabel() {
        return minimumChargeLabel;
    }

    public void setMinimumChargeLabel(String minimumChargeLabel) {
        this.minimumChargeLabel = minimumChargeLabel;
    }

    public com.dravirel.module.pojos.AddressObject getDelivery() {
        return delivery;
    }

    public void setDelivery(com.dravirel.module.pojos.AddressObject delivery) {
        this.delivery = delivery;
    }

    /**
     * getHasDelivery and isHasDelivery read the same field; every boolean flag below has the same
     * pair of readers.
     */
    public boolean getHasDelivery() {
        return hasDelivery;
    }

    public boolean isHasDelivery() {
        return hasDelivery;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public boolean getHasPickup() {
        return hasPickup;
    }

    public boolean isHasPickup() {
        return hasPickup;
    }

    public void setHasPickup(boolean hasPickup) {
        this.hasPickup = hasPickup;
    }

    public boolean getHasReturn() {
        return hasReturn;
    }

    public boolean isHasReturn() {
        return hasReturn;
    }

    public void setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public Double getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(Double pickupLat) {
        this.pickupLat = pickupLat;
    }

    public Double getPickupLon() {
        return pickupLon;
    }

    public void setPickupLon(Double pickupLon) {
        this.pickupLon = pickupLon;
    }

    public Double getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(Double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public Double getDeliveryLon() {
        return deliveryLon;
    }

    public void setDeliveryLon(Double deliveryLon) {
        this.deliveryLon = deliveryLon;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
    }

    public Long getConfirmedOn() {
        return confirmedOn;
    }

    public void setConfirmedOn(Long confirmedOn) {
        this.confirmedOn = confirmedOn;
    }

    public Long getPickedUpOn() {
        return pickedUpOn;
    }

    public void setPickedUpOn(Long pickedUpOn) {
        this.pickedUpOn = pickedUpOn;
    }

    public Long getDeliveredOn() {
        return deliveredOn;
    }

    public void setDeliveredOn(Long deliveredOn) {
        this.deliveredOn = deliveredOn;
    }

    public Long getReturnedOn() {
        return returnedOn;
    }

    public void setReturnedOn(Long returnedOn) {
        this.returnedOn = returnedOn;
    }

    public Long getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(Long completedOn) {
        this.completedOn = completedOn;
    }

    public Long getStatusTimerSecs() {
        return statusTimerSecs;
    }

    public void setStatusTimerSecs(Long statusTimerSecs) {
        this.statusTimerSecs = statusTimerSecs;
    }

    public boolean getFetchDriverLocation() {
        return fetchDriverLocation;
    }

    public boolean isFetchDriverLocation() {
        return fetchDriverLocation;
    }

    public void setFetchDriverLocation(boolean fetchDriverLocation) {
        this.fetchDriverLocation = fetchDriverLocation;
    }

    public Long getFetchDriverLocationTimerSecs() {
        return fetchDriverLocationTimerSecs;
    }

    public void setFetchDriverLocationTimerSecs(Long fetchDriverLocationTimerSecs) {
        this.fetchDriverLocationTimerSecs = fetchDriverLocationTimerSecs;
    }

    public String getWorkerUid() {
        return workerUid;
    }

    public void setWorkerUid(String workerUid) {
        this.workerUid = workerUid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerPhoneNumber() {
        return workerPhoneNumber;
    }

    public void setWorkerPhoneNumber(String workerPhoneNumber) {
        this.workerPhoneNumber = workerPhoneNumber;
    }

    /**
     * Declared among the methods; it has a getter but no setter.
     */
    public String workerVehicleColor;

    public String getWorkerVehicleColor() {
        return workerVehicleColor;
    }

    public String getWorkerVehicleImage() {
        return workerVehicleImage;
    }

    public void setWorkerVehicleImage(String workerVehicleImage) {
        this.workerVehicleImage = workerVehicleImage;
    }

    public String getOrderSubmittedTitle() {
        return orderSubmittedTitle;
    }

    public void setOrderSubmittedTitle(String orderSubmittedTitle) {
        this.orderSubmittedTitle = orderSubmittedTitle;
    }

    public String getOrderSubmittedSubtitle() {
        return orderSubmittedSubtitle;
    }

    public void setOrderSubmittedSubtitle(String orderSubmittedSubtitle) {
        this.orderSubmittedSubtitle = orderSubmittedSubtitle;
    }

    public String getConfirmedTitle() {
        return confirmedTitle;
    }

    public void setConfirmedTitle(String confirmedTitle) {
        this.confirmedTitle = confirmedTitle;
    }

    public String getConfirmedSubtitle() {
        return confirmedSubtitle;
    }

    public void setConfirmedSubtitle(String confirmedSubtitle) {
        this.confirmedSubtitle = confirmedSubtitle;
    }

    public String getPickupTitle() {
        return pickupTitle;
    }

    public void setPickupTitle(String pickupTitle) {
        this.pickupTitle = pickupTitle;
    }

    public String getPickupSubtitle() {
        return pickupSubtitle;
    }

    public void setPickupSubtitle(String pickupSubtitle) {
        this.pickupSubtitle = pickupSubtitle;
    }

    public String getDeliverTitle() {
        return deliverTitle;
    }

    public void setDeliverTitle(String deliverTitle) {
        this.deliverTitle = deliverTitle;
    }

    public String getDeliverSubtitle() {
        return deliverSubtitle;
    }

    public void setDeliverSubtitle(String deliverSubtitle) {
        this.deliverSubtitle = deliverSubtitle;
    }

    public String getReturnTitle() {
        return returnTitle;
    }

    public void setReturnTitle(String returnTitle) {
        this.returnTitle = returnTitle;
    }

    public String getReturnSubtitle() {
        return returnSubtitle;
    }

    public void setReturnSubtitle(String returnSubtitle) {
        this.returnSubtitle = returnSubtitle;
    }

    public String getCanceledTitle() {
        return canceledTitle;
    }

    public void setCanceledTitle(String canceledTitle) {
        this.canceledTitle = canceledTitle;
    }

    public String getCanceledSubtitle() {
        return canceledSubtitle;
    }

    public void setCanceledSubtitle(String canceledSubtitle) {
        this.canceledSubtitle = canceledSubtitle;
    }

    public boolean getConfirmComplete() {
        return confirmComplete;
    }

    public boolean isConfirmComplete() {
        return confirmComplete;
    }

    public void setConfirmComplete(boolean confirmComplete) {
        this.confirmComplete = confirmComplete;
    }

    public boolean getPickupComplete() {
        return pickupComplete;
    }

    public boolean isPickupComplete() {
        return pickupComplete;
    }

    public void setPickupComplete(boolean pickupComplete) {
        this.pickupComplete = pickupComplete;
    }

    public boolean getPickupFailed() {
        return pickupFailed;
    }

    public boolean isPickupFailed() {
        return pickupFailed;
    }

    public void setPickupFailed(boolean pickupFailed) {
        this.pickupFailed = pickupFailed;
    }

    public boolean getDeliveryComplete() {
        return deliveryComplete;
    }

    public boolean isDeliveryComplete() {
        return deliveryComplete;
    }

    public void setDeliveryComplete(boolean deliveryComplete) {
        this.deliveryComplete = deliveryComplete;
    }

    public boolean getDeliveryFailed() {
        return deliveryFailed;
    }

    public boolean isDeliveryFailed() {
        return deliveryFailed;
    }

    public void setDeliveryFailed(boolean deliveryFailed) {
        this.deliveryFailed = deliveryFailed;
    }

    public boolean getReturnComplete() {
        return returnComplete;
    }

    public boolean isReturnComplete() {
        return returnComplete;
    }

    public void setReturnComplete(boolean returnComplete) {
        this.returnComplete = returnComplete;
    }

    public boolean getReturnFailed() {
        return returnFailed;
    }

    public boolean isReturnFailed() {
        return returnFailed;
    }

    public void setReturnFailed(boolean returnFailed) {
        this.returnFailed = returnFailed;
    }

    public boolean getShowWorkflowStateDetail() {
        return showWorkflowStateDetail;
    }

    public boolean isShowWorkflowStateDetail() {
        return showWorkflowStateDetail;
    }

    public void setShowWorkflowStateDetail(boolean showWorkflowStateDetail) {
        this.showWorkflowStateDetail = showWorkflowStateDetail;
    }

    public boolean getNotInStorePickup() {
        return notInStorePickup;
    }

    public boolean isNotInStorePickup() {
        return notInStorePickup;
    }

    public void setNotInStorePickup(boolean notInStorePickup) {
        this.notInStorePickup = notInStorePickup;
    }

    public boolean getCanCancelOrder() {
        return canCancelOrder;
    }

    public boolean isCanCancelOrder() {
        return canCancelOrder;
    }

    public void setCanCancelOrder(boolean canCancelOrder) {
        this.canCancelOrder = canCancelOrder;
    }

    public boolean getShowFeedback() {
        return showFeedback;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    public boolean getStatusCanceled() {
        return statusCanceled;
    }

    public boolean isStatusCanceled() {
        return statusCanceled;
    }

    public void setStatusCanceled(boolean statusCanceled) {
        this.statusCanceled = statusCanceled;
    }

    public boolean getStatusIfOnTheWay() {
        return statusIfOnTheWay;
    }

    public boolean isStatusIfOnTheWay() {
        return statusIfOnTheWay;
    }

    public void setStatusIfOnTheWay(boolean statusIfOnTheWay) {
        this.statusIfOnTheWay = statusIfOnTheWay;
    }

    public ArrayList<ServiceScheduleBean> getSchedule() {
        return schedule;
    }

    public void setSchedule(ArrayList<ServiceScheduleBean> schedule) {
        this.schedule = schedule;
    }

    public ArrayList<WorkFlowStateDetail> getWorkFlowStateDetail() {
        return workFlowStateDetail;
    }

    public void setWorkFlowStateDetail(ArrayList<WorkFlowStateDetail> workFlowStateDetail) {
        this.workFlowStateDetail = workFlowStateDetail;
    }

    /**
     * Returns the held list itself, so changes made through it change this order.
     */
    public ArrayList<PurchaseOrderItemObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<PurchaseOrderItemObject> items) {
        this.items = items;
    }

    @Override
    public String getIdentifier() {
        // Returns uid as it is, possibly null.
        return uid;
    }

    @Override
    public boolean isSameContent(com.dravirel.module.components.IDiffItem item) {
        return false;
    }

    @Override
    public boolean areItemsTheSame(com.dravirel.module.components.IDiffItem item) {
        // True only when uid is non-null and equals the other item's identifier. For example, uid
        // "A" against "A" gives true, while a null uid gives false even against another null. The
        // argument must be non-null whenever uid is set, since it is asked for its identifier.
        return uid != null && uid.equals(item.getIdentifier());
    }

    /**
     * createdOnString, sequenceNumber, status and statusLabel have getters but no setters, so they
     * are written only through their public fields.
     */
    public String getCreatedOnString() {
        return createdOnString;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    /** The order's title in lists: its store. */
    public String getItemLabel() {
        // Not an override here; it returns providerName, which may be null.
        return providerName;
    }
}
