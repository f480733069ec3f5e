package com.taltedex.redpill.model.order;

/**
 * Where an order stands; value is its raw form as stored and sent.
 */
public enum OrderStatus {
    NEW("new"),
    SUBMITTED("submitted"),
    DELIVERED("delivered");

    private final String value;

    OrderStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
