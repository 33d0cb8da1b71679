package com.dravirel.module.pojos;

/** A question of the order feedback, with its answer. */
public class Questionnaire implements java.io.Serializable {

    public String id;
    public String question;
    public String type;
    public java.util.List<String> options;
    public String answer;
    public String comments;
    public String rating;

    /** The question, as the rating rows show it. */
    public String getItemLabel() {
        return question;
    }

    /** The rating kind named by the type; an unnamed type with options is a yes/no question, else a comment. */
    public RatingType getQuestionnaireRatingType() {
        for (RatingType ratingType : RatingType.values()) {
            if (ratingType.name().equals(type)) return ratingType;
        }
        return options != null && !options.isEmpty() ? RatingType.YES_NO : RatingType.COMMENT;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public java.util.List<String> getOptions() {
        return options;
    }

    public void setOptions(java.util.List<String> options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
