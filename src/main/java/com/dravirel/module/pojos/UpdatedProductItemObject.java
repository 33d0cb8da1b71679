/*
 * Stores one checked cart line as public fields, with getters and setters for most of them; it is
 * serializable, so it can be passed whole.
 */
package com.dravirel.module.pojos;

import com.dravirel.module.pojos.services.ProductCustomizationGroup;

/** A cart line as the customization check returns it: the product, its partner id and its valid choices. */
public class UpdatedProductItemObject implements java.io.Serializable {

    public String id;
    public String thirdPartyUid;
    /**
     * category has no getter or setter; it is reached only through the public field.
     */
    public String category;
    /**
     * Null until set, since no empty list is created here.
     */
    public java.util.ArrayList<ProductCustomizationGroup> customizationItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThirdPartyUid() {
        return thirdPartyUid;
    }

    public void setThirdPartyUid(String thirdPartyUid) {
        this.thirdPartyUid = thirdPartyUid;
    }

    public java.util.ArrayList<ProductCustomizationGroup> getCustomizationItems() {
        return customizationItems;
    }

    public void setCustomizationItems(java.util.ArrayList<ProductCustomizationGroup> customizationItems) {
        this.customizationItems = customizationItems;
    }
}
