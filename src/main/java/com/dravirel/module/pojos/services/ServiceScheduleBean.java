package com.dravirel.module.pojos.services;

/** One opening period of a store. */
public class ServiceScheduleBean implements java.io.Serializable {

    public int dayOfWeek;
    public String openingTime;
    public String closingTime;
    public boolean active;
    /** Why the store takes no orders that day, when it says. */
    public String message;
    /** The most orders the store takes on that day, when it has a limit. */
    public Integer dailyOrderLimit;

    /** The opening and closing times as the schedule lines show them. */
    public String getTimeOpenString() {
        return openingTime;
    }

    public String getTimeClosedString() {
        return closingTime;
    }

    public Integer getDailyOrderLimit() {
        return dailyOrderLimit;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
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
}
