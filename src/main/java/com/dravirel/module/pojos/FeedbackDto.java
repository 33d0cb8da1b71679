/*
 * Bundles what a feedback screen needs for one order: the order and store ids, whether rating is
 * on and its type, and predefined positive and negative choices. It also holds the items to rate
 * and an optional questionnaire. The fields are public and mirrored by accessors without logic, so
 * lists are returned as the same references and may be null.
 */
package com.dravirel.module.pojos;

import java.util.List;

/** What the feedback screen asks about an order (field names are the wire names). */
public class FeedbackDto implements java.io.Serializable {

    public String orderUid;
    public String storeId;
    /**
     * Both booleans have a get- and an is-prefixed getter reading the same field, so either naming
     * finds them; they read false when unset.
     */
    public boolean ratingEnabled;
    public RatingType ratingType;
    public boolean showQuestionnaire;
    /**
     * Positive and negative choices are separate lists of the same PredefinedFeedback type, and
     * either may be null or empty on its own.
     */
    public List<PredefinedFeedback> positiveFeedback;
    public List<PredefinedFeedback> negativeFeedback;
    /**
     * items holds FeedbackDtoItem entries, each carrying its own rating and comments.
     */
    public List<FeedbackDtoItem> items;
    public List<Questionnaire> questionnaire;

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

    public boolean getRatingEnabled() {
        return ratingEnabled;
    }

    public boolean isRatingEnabled() {
        return ratingEnabled;
    }

    public void setRatingEnabled(boolean ratingEnabled) {
        this.ratingEnabled = ratingEnabled;
    }

    public RatingType getRatingType() {
        return ratingType;
    }

    public void setRatingType(RatingType ratingType) {
        this.ratingType = ratingType;
    }

    public boolean getShowQuestionnaire() {
        return showQuestionnaire;
    }

    public boolean isShowQuestionnaire() {
        return showQuestionnaire;
    }

    public void setShowQuestionnaire(boolean showQuestionnaire) {
        this.showQuestionnaire = showQuestionnaire;
    }

    public List<PredefinedFeedback> getPositiveFeedback() {
        return positiveFeedback;
    }

    public void setPositiveFeedback(List<PredefinedFeedback> positiveFeedback) {
        this.positiveFeedback = positiveFeedback;
    }

    public List<PredefinedFeedback> getNegativeFeedback() {
        return negativeFeedback;
    }

    public void setNegativeFeedback(List<PredefinedFeedback> negativeFeedback) {
        this.negativeFeedback = negativeFeedback;
    }

    public List<FeedbackDtoItem> getItems() {
        return items;
    }

    public void setItems(List<FeedbackDtoItem> items) {
        this.items = items;
    }

    public List<Questionnaire> getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(List<Questionnaire> questionnaire) {
        this.questionnaire = questionnaire;
    }
}
