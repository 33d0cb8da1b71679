/*
 * Maps a nearby store's parsed fields onto IListItem for list display: id as identifier, label as
 * label, the distance text as description and the slug as tag. One imageUrl serves as both image
 * and thumbnail. The view type is fixed at 1, and no sort value is given, so list code gets null
 * for ordering.
 */
package com.dravirel.module.pojos.services;

/** A store near the current address. */
public class NearByStores implements com.dravirel.module.ui.model.IListItem {

    public String id;
    public String label;
    public String slug;
    public String imageUrl;
    public String distanceLabel;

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

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDistanceLabel() {
        return distanceLabel;
    }

    public void setDistanceLabel(String distanceLabel) {
        this.distanceLabel = distanceLabel;
    }
    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemDescription() {
        return distanceLabel;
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

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public Integer getItemSorting() {
        return null;
    }

    @Override
    public String getItemTag() {
        // The slug, not the id, fills the tag, so code reading the tag gets the store's slug.
        return slug;
    }
}
