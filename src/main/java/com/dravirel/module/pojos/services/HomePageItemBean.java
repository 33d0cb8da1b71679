/*
 * Carries one home-section entry and presents it to shared list views through the IListItem
 * methods, which read the same public fields the setters write. The identifier and component4 both
 * give itemId, and one imageUrl serves as both image and thumbnail. The type string doubles as the
 * action, the row view type is fixed at 1 and the tag is always null. Built from a banner, it
 * copies the banner's id, title and image into those fields, so list code can treat a banner like
 * the other item kinds. Ordering comes from sortOrder, which as a primitive int reads as 0 when
 * never set.
 */
package com.dravirel.module.pojos.services;

/** An item of a home section: a product, a store, a banner or a link. */
public class HomePageItemBean implements com.dravirel.module.ui.model.IListItem {

    public String itemId;
    public String type;
    public String itemLabel;
    public String itemDescription;
    public String imageUrl;
    public String webViewUrl;
    public String serviceSlug;
    public String serviceCategory;
    public java.util.List<String> storeGroupList;
    public com.dravirel.module.pojos.CollectionData collectionData;
    public com.dravirel.module.pojos.BannerDto banner;
    public int sortOrder;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    @Override
    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public String getServiceSlug() {
        return serviceSlug;
    }

    public void setServiceSlug(String serviceSlug) {
        this.serviceSlug = serviceSlug;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public java.util.List<String> getStoreGroupList() {
        return storeGroupList;
    }

    public void setStoreGroupList(java.util.List<String> storeGroupList) {
        this.storeGroupList = storeGroupList;
    }

    public com.dravirel.module.pojos.CollectionData getCollectionData() {
        return collectionData;
    }

    public void setCollectionData(com.dravirel.module.pojos.CollectionData collectionData) {
        this.collectionData = collectionData;
    }

    public com.dravirel.module.pojos.BannerDto getBanner() {
        return banner;
    }

    public void setBanner(com.dravirel.module.pojos.BannerDto banner) {
        this.banner = banner;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public HomePageItemBean() {
    }

    /**
     * The banner must not be null, since its getters are called at once. Fields this constructor
     * does not set, such as type, description and webViewUrl, stay null until a setter fills them.
     * The banner object itself is kept, so getBanner and getBannerDto both return it.
     */
    public HomePageItemBean(com.dravirel.module.pojos.BannerDto banner) {
        this.banner = banner;
        this.itemId = banner.getId();
        this.itemLabel = banner.getTitle();
        this.imageUrl = banner.getImageUrl();
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getIdentifier() {
        return itemId;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        return imageUrl;
    }

    /**
     * List code receives the raw type string as the action, so whatever value type holds decides
     * it; the action is null when type was never set.
     */
    @Override
    public String getAction() {
        return type;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * Autoboxes the primitive sortOrder, so the result here is never null, unlike a menu category,
     * whose sort order is an Integer that may be null.
     */
    @Override
    public Integer getItemSorting() {
        return sortOrder;
    }

    @Override
    public String getItemTag() {
        return null;
    }

    /** The id of the store or tag the item points at. */
    public String component4() {
        return itemId;
    }

    public com.dravirel.module.pojos.BannerDto getBannerDto() {
        return banner;
    }
}
