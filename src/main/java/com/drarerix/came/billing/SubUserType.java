package com.drarerix.came.billing;

/**
 * Kind of user the subscription page prices for. A subscriber also remembers the type it bought
 * under, and the new-user discount carries the time left in its window.
 */
public enum SubUserType {
    USER_TYPE_NORMAL,
    USER_TYPE_DISCOUNT,
    USER_TYPE_NEW_DISCOUNT,
    USER_TYPE_FEAST_DISCOUNT,
    USER_TYPE_ONLINE_DISCOUNT,
    USER_TYPE_SUBSCRIBER;

    private SubUserType userTypeBeforeSubscribed;
    private long discountLeftTime;

    public SubUserType getUserTypeBeforeSubscribed() {
        return userTypeBeforeSubscribed;
    }

    public void setUserTypeBeforeSubscribed(SubUserType userTypeBeforeSubscribed) {
        this.userTypeBeforeSubscribed = userTypeBeforeSubscribed;
    }

    public long getDiscountLeftTime() {
        return discountLeftTime;
    }

    public void setDiscountLeftTime(long discountLeftTime) {
        this.discountLeftTime = discountLeftTime;
    }
}
