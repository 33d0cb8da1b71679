/*
 * Models one store product through its parse-filled fields and adds the cart logic around them.
 * That logic covers pricing with chosen customizations, selection-limit checks that yield messages
 * for the product screen, and copying for separate customization. The IProductItem methods pick
 * shown values with fallbacks, such as display label over label and thumbnail over image, and
 * format prices through Utilities with the currency of the linked service. clone gives each copy
 * its own customization groups by a Gson round trip, and newChoice builds on it to reset the
 * count, the basket link and the choices. A copy is tied to the cart through basketLine and
 * basketChoices, which holdsOf checks against the current cart list.
 */
package com.dravirel.module.pojos.services;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.pojos.ProductAdditives;
import com.dravirel.module.pojos.ProductAllergens;
import com.dravirel.module.ui.model.IProductItem;
import com.dravirel.module.utils.Utilities;
import com.ixvarel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A product of a store, as the services endpoint sends it (field names are the wire names), with
 * the state the app keeps on it: the count in the cart, the chosen customizations and notes.
 */
public class MenuItemObject implements IProductItem, Cloneable {

    public java.util.List<String> recommendationTags;

    public java.util.List<String> getRecommendationTags() {
        return recommendationTags;
    }

    public void setRecommendationTags(java.util.List<String> recommendationTags) {
        this.recommendationTags = recommendationTags;
    }


    /**
     * Starts empty rather than null, so isSameContent can call equals on it; setting it to null
     * would make that call throw.
     */
    public String id = "";
    public String sku;
    public String legacyId;
    public String marketProductItemId;
    public String thirdPartyUid;
    public String serviceId;
    public String label;
    public String description;
    public String labelToDisplay;
    public String brandName;
    public int brandRecommendationLevel;
    public int recommendationLevel;
    public String category;
    public String categoryId;
    public String subCategory;
    public String subCategoryId;
    public String searchLabel1;
    public String searchKeywords;
    public double price;
    public Double originalPrice;
    public boolean hasPriceRange;
    public double vatPercent;
    public boolean vatFree;
    public String unitLabel;
    public String discountLabel;
    public String promoTag;
    public String specialNote;
    public String additionalInformation;
    public String imageUrl;
    public String thumbUrl;
    public String watermarkUrl;
    /**
     * images and tags start as empty lists, while the other lists start null; the customization
     * code below guards customizationItems with a null check.
     */
    public ArrayList<String> images = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<String> alternativeItems;
    public ArrayList<String> productCollections;
    public ArrayList<ProductAdditives> additives;
    public ArrayList<ProductAllergens> allergens;
    public ArrayList<ProductCustomizationGroup> customizationItems;
    public int stock;
    public int maxQty1 = Integer.MAX_VALUE;
    public int sortOrder;
    public boolean outOfStock;
    public boolean notifyMe;
    public boolean giftWrap;
    public boolean singleSelection;
    /**
     * Set by app code rather than parsed, since the transient marker keeps it out of serialized
     * data. currency() reads it, and while it is null prices are formatted with a null currency.
     */
    public transient ServiceObject service;
    /** The basket line that holds this copy's count (ServicesModel.addToCart). */
    public transient MenuItemObject basketLine;
    /** The line's choices when this copy joined it; a line whose choices have changed since holds none of the copy. */
    public transient String basketChoices;
    /**
     * isItemSelected, getItemQty and the count texts all read this count, and isSameContent
     * compares it, so a list diff sees a count change as new content.
     */
    public int itemsOrdered;
    public String specialInstructions;
    public boolean hasSpecialInstructions;
    public boolean favorite;
    public CollectionData collectionData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /** The product itself, as the store's product rows hand it on. */
    public MenuItemObject getProductItem() {
        return this;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public void setLegacyId(String legacyId) {
        this.legacyId = legacyId;
    }

    public String getMarketProductItemId() {
        return marketProductItemId;
    }

    public void setMarketProductItemId(String marketProductItemId) {
        this.marketProductItemId = marketProductItemId;
    }

    public String getThirdPartyUid() {
        return thirdPartyUid;
    }

    public void setThirdPartyUid(String thirdPartyUid) {
        this.thirdPartyUid = thirdPartyUid;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabelToDisplay() {
        return labelToDisplay;
    }

    public void setLabelToDisplay(String labelToDisplay) {
        this.labelToDisplay = labelToDisplay;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandRecommendationLevel() {
        return brandRecommendationLevel;
    }

    public void setBrandRecommendationLevel(int brandRecommendationLevel) {
        this.brandRecommendationLevel = brandRecommendationLevel;
    }

    public int getRecommendationLevel() {
        return recommendationLevel;
    }

    public void setRecommendationLevel(int recommendationLevel) {
        this.recommendationLevel = recommendationLevel;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSearchLabel1() {
        return searchLabel1;
    }

    public void setSearchLabel1(String searchLabel1) {
        this.searchLabel1 = searchLabel1;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean getHasPriceRange() {
        return hasPriceRange;
    }

    public boolean isHasPriceRange() {
        return hasPriceRange;
    }

    public void setHasPriceRange(boolean hasPriceRange) {
        this.hasPriceRange = hasPriceRange;
    }

    public double getVatPercent() {
        return vatPercent;
    }

    public void setVatPercent(double vatPercent) {
        this.vatPercent = vatPercent;
    }

    public boolean getVatFree() {
        return vatFree;
    }

    public boolean isVatFree() {
        return vatFree;
    }

    public void setVatFree(boolean vatFree) {
        this.vatFree = vatFree;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public String getPromoTag() {
        return promoTag;
    }

    public void setPromoTag(String promoTag) {
        this.promoTag = promoTag;
    }

    public String getSpecialNote() {
        return specialNote;
    }

    public void setSpecialNote(String specialNote) {
        this.specialNote = specialNote;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getAlternativeItems() {
        return alternativeItems;
    }

    public void setAlternativeItems(ArrayList<String> alternativeItems) {
        this.alternativeItems = alternativeItems;
    }

    public ArrayList<String> getProductCollections() {
        return productCollections;
    }

    public void setProductCollections(ArrayList<String> productCollections) {
        this.productCollections = productCollections;
    }

    public ArrayList<ProductAdditives> getAdditives() {
        return additives;
    }

    public void setAdditives(ArrayList<ProductAdditives> additives) {
        this.additives = additives;
    }

    public ArrayList<ProductAllergens> getAllergens() {
        return allergens;
    }

    public void setAllergens(ArrayList<ProductAllergens> allergens) {
        this.allergens = allergens;
    }

    public ArrayList<ProductCustomizationGroup> getCustomizationItems() {
        return customizationItems;
    }

    public void setCustomizationItems(ArrayList<ProductCustomizationGroup> customizationItems) {
        this.customizationItems = customizationItems;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getMaxQty1() {
        return maxQty1;
    }

    public void setMaxQty1(int maxQty1) {
        this.maxQty1 = maxQty1;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public boolean getNotifyMe() {
        return notifyMe;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    public boolean getGiftWrap() {
        return giftWrap;
    }

    public boolean isGiftWrap() {
        return giftWrap;
    }

    public void setGiftWrap(boolean giftWrap) {
        this.giftWrap = giftWrap;
    }

    public boolean getSingleSelection() {
        return singleSelection;
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public ServiceObject getService() {
        return service;
    }

    public void setService(ServiceObject service) {
        this.service = service;
    }

    public int getItemsOrdered() {
        return itemsOrdered;
    }

    public void setItemsOrdered(int itemsOrdered) {
        this.itemsOrdered = itemsOrdered;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public boolean getHasSpecialInstructions() {
        return hasSpecialInstructions;
    }

    public boolean isHasSpecialInstructions() {
        return hasSpecialInstructions;
    }

    public void setHasSpecialInstructions(boolean hasSpecialInstructions) {
        this.hasSpecialInstructions = hasSpecialInstructions;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public CollectionData getCollectionData() {
        return collectionData;
    }

    public void setCollectionData(CollectionData collectionData) {
        this.collectionData = collectionData;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public boolean isSameContent(IDiffItem item) {
        if (!(item instanceof MenuItemObject)) {
            return false;
        }
        MenuItemObject other = (MenuItemObject) item;
        // Only id, count and out-of-stock flag are compared, so a change in price, label or image
        // alone counts as the same content. Any other IDiffItem type never matches.
        return id.equals(other.id) && itemsOrdered == other.itemsOrdered && outOfStock == other.outOfStock;
    }

    @Override
    public String getItemLabel() {
        // labelToDisplay wins whenever it is non-null, even when it is empty.
        return labelToDisplay != null ? labelToDisplay : label;
    }

    @Override
    public String getItemDescription() {
        return description;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        // Falls back to the full image when no thumbnail is set.
        return thumbUrl != null ? thumbUrl : imageUrl;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public int getItemViewType() {
        // Products use row view type 0, while home items and nearby stores use 1.
        return 0;
    }

    @Override
    public Integer getItemSorting() {
        return sortOrder;
    }

    @Override
    public String getItemTag() {
        return promoTag;
    }

    /**
     * Shows the raw count without a cap, unlike itemsCountSimple.
     */
    @Override
    public String getItemQty() {
        return String.valueOf(itemsOrdered);
    }

    private String currency() {
        return service != null ? service.getCurrency() : null;
    }

    /** One product's price with its chosen customizations, as a basket row shows it. */
    @Override
    public String getItemPrice(Context context) {
        // Unlike getPriceLabel, this adds the prices of selected customizations, so a 5.00 product
        // with one 1.50 extra shows 6.50.
        return Utilities.formatPrice(context, unitPrice(), currency());
    }

    @Override
    public String getPriceLabel(Context context) {
        String base = Utilities.formatPrice(context, price, currency());
        // Uses the base price without customizations; with unitLabel "kg" the text reads as the
        // formatted price followed by " / kg".
        return unitLabel == null ? base : base + " / " + unitLabel;
    }

    public boolean hasCustomizations() {
        return customizationItems != null && !customizationItems.isEmpty();
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    /** Whether the user's notify-me list, which each answer to a notify-me request changes, holds the product. */
    public boolean isNotifyMeProduct() {
        // Reads the list held by the shared ServicesModel instance, so the answer can change
        // between calls without this object changing; the lookup matches on id.
        return com.dravirel.module.ui.model.ServicesModel.Companion.instance().notifyProductsIds.contains(id);
    }

    public boolean isGiftWrapProduct() {
        return giftWrap;
    }

    public boolean isItemSelected() {
        // Any positive count means selected; zero or a negative count does not.
        return itemsOrdered > 0;
    }

    public boolean isCustomizationSelected() {
        // Relies on the label text being empty when nothing is chosen.
        return !getSelectedCustomizations().isEmpty();
    }

    /** Whether this copy's basket line is still in the cart with the choices it had when the copy joined it. */
    public boolean holdsOf(java.util.List<MenuItemObject> cart) {
        // cart.contains compares with equals, which this class does not override, so only the very
        // same line object counts, not an equal-looking one. The choices test compares the line's
        // current label text with the text saved at joining: a saved "Cheese" against a line now
        // showing "Cheese, Bacon" gives false. When basketLine is set, cart must not be null.
        return basketLine != null && cart.contains(basketLine) && basketLine.getSelectedCustomizations().equals(basketChoices);
    }

    /** The chosen customization items, comma separated. */
    public String getSelectedCustomizations() {
        return ProductCustomizationGroup.selectedLabels(customizationItems);
    }

    /** One product's price with its chosen customizations. */
    public double unitPrice() {
        // Starts from the base price and walks every group in list order, so a product without
        // customization groups costs just price.
        double total = price;
        if (customizationItems != null) {
            for (ProductCustomizationGroup group : customizationItems) {
                for (ProductCustomizationItem item : group.getSelectedItems()) {
                    // Each selected item adds its price times its quantity, with a quantity below
                    // 1 taken as 1. Price 5.00 with a 1.50 extra at quantity 0 gives 6.50, and at
                    // quantity 2 gives 8.00.
                    total += item.getPrice() * Math.max(1, item.getQuantity());
                }
            }
        }
        return total;
    }

    /** One product's total price, customizations included; the product screen multiplies it by the count. */
    public double getTotalPrice() {
        return unitPrice();
    }

    public String getPriceWithCustomization(Context context) {
        return Utilities.formatPrice(context, unitPrice(), currency());
    }

    public String getStrikedPriceLabel(Context context) {
        // There is no struck price unless originalPrice exists and is above price. An original of
        // 10 against a price of 8 shows 10, while an original of 8 against a price of 8 shows
        // none.
        if (originalPrice == null || originalPrice <= price) {
            return null;
        }
        return Utilities.formatPrice(context, originalPrice, currency());
    }

    public String itemsCount() {
        return String.valueOf(itemsOrdered);
    }

    public String itemsCount(int count) {
        // Formats the given count, not itemsOrdered.
        return String.valueOf(count);
    }

    public String itemsCountSimple() {
        // 100 shows "99+" and 99 shows "99".
        return itemsOrdered > 99 ? "99+" : String.valueOf(itemsOrdered);
    }

    public void decrementItem(ProductCustomizationItem item) {
        // Never lowers the quantity below 0. An item at 1 drops to 0 and is unselected, and an
        // item already at 0 is only unselected.
        if (item.getQuantity() > 0) {
            item.setQuantity(item.getQuantity() - 1);
        }
        if (item.getQuantity() == 0) {
            item.setSelected(false);
        }
    }

    /** The first group that needs a choice and has none, as a message, or null. */
    public String checkForMandatorySection(Context context) {
        if (customizationItems != null) {
            for (ProductCustomizationGroup group : customizationItems) {
                // Only asks whether anything is chosen, so a group needing 2 with 1 chosen passes
                // here, while checkMinimumSelectionLimit catches it. The first failing group in
                // list order gives the message, built from the please_select string and the group
                // label.
                if (group.getMinSelection() > 0 && group.getSelectedItems().isEmpty()) {
                    return context.getString(R.string.please_select) + " " + group.getLabel();
                }
            }
        }
        return null;
    }

    /**
     * The first group with fewer choices than its minimum, as a message, or an empty text; with an
     * item, only the item's group is checked.
     */
    public String checkMinimumSelectionLimit(Context context, ProductCustomizationItem only) {
        if (customizationItems != null) {
            for (ProductCustomizationGroup group : customizationItems) {
                // When only is given, a group is checked only if its items list contains that
                // item; otherwise every group is checked. A minimum of 2 with 1 chosen fails, and
                // a minimum of 0 never fails. Having no customizations, or meeting every group,
                // gives the empty text rather than null.
                if ((only == null || group.getItems().contains(only)) && group.selectedCount() < group.getMinSelection()) {
                    return context.getString(R.string.please_select) + " " + group.getLabel();
                }
            }
        }
        return "";
    }

    /** The first group with more choices than its maximum, as a message, or null. */
    public String checkMaximumSelectionLimit(Context context) {
        if (customizationItems != null) {
            for (ProductCustomizationGroup group : customizationItems) {
                // A maximum of 0 or below sets no upper bound here. A maximum of 2 with 3 chosen
                // gives the select_limited_options message with the group label, while a maximum
                // of 2 with 2 chosen passes.
                if (group.getMaxSelection() > 0 && group.selectedCount() > group.getMaxSelection()) {
                    return context.getString(R.string.select_limited_options) + " " + group.getLabel();
                }
            }
        }
        return null;
    }

    /** Whether the group can take one more choice. */
    public boolean checkMaximumSelectionLimit(ProductCustomizationGroup group) {
        // Uses strict less-than, so the result says whether room is left. A maximum of 2 with 1
        // chosen allows another, with 2 chosen it does not, and a maximum of 0 or below always
        // allows.
        return group.getMaxSelection() <= 0 || group.selectedCount() < group.getMaxSelection();
    }

    /**
     * Replaces the selected item of a group with another: the old one is unselected, the new one
     * selected once; gives the rows of both in the listed items.
     */
    public kotlin.Pair<Integer, Integer> removeCustomization(ProductCustomizationItem selected, ProductCustomizationItem replacement, java.util.List<?> items, int groupIndex) {
        // The old item is cleared to quantity 0 and the new one is set to exactly 1, whatever
        // either held before.
        selected.setSelected(false);
        selected.setQuantity(0);
        replacement.setSelected(true);
        replacement.setQuantity(1);
        // indexOf gives -1 for an item that is not in items, so either row index can be -1.
        return new kotlin.Pair<>(items.indexOf(selected), items.indexOf(replacement));
    }

    /** A copy of the product to customize on its own, leaving the menu's product as it is. */
    @Override
    public MenuItemObject clone() {
        try {
            // super.clone copies fields shallowly, so images, tags, the other lists, service and
            // the basket link are shared with the original; only customizationItems is separated
            // below.
            MenuItemObject copy = (MenuItemObject) super.clone();
            // The copy owns its options: choosing on it leaves the original's choices as they are.
            if (customizationItems != null) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Round-tripping through JSON with Gson builds fresh group and item objects; any
                // fields Gson leaves out, such as transient ones, come back at their defaults.
                copy.customizationItems = gson.fromJson(gson.toJson(customizationItems), new com.google.gson.reflect.TypeToken<ArrayList<ProductCustomizationGroup>>() { }.getType());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen in practice, because the class implements Cloneable; the exception is
            // wrapped unchecked so that clone need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** A copy for a new choice: it starts as a new product does, none of it ordered and none of its options chosen. */
    public MenuItemObject newChoice() {
        MenuItemObject copy = clone();
        // The clone carries over the count and basket link of its source, so these are cleared;
        // otherwise holdsOf could tie the new choice to the source's cart line.
        copy.itemsOrdered = 0;
        copy.basketLine = null;
        copy.basketChoices = null;
        if (copy.customizationItems != null) {
            for (ProductCustomizationGroup group : copy.customizationItems) {
                // Only selected items are reset; unselected items keep whatever quantity they
                // have.
                for (ProductCustomizationItem item : group.getSelectedItems()) {
                    item.setSelected(false);
                    item.setQuantity(0);
                }
            }
        }
        return copy;
    }
}
