package com.telvinor.android.repositories.enums;

/**
 * How an order reaches the customer. The type is the number the menu data uses for it (a product
 * size's delivery method: 1 delivery only, 2 delivery and pickup, 3 pickup only).
 */
public enum OrderMode {
    DELIVERY(1),
    PICKUP(3),
    DELIVERY_AND_PICKUP(2),
    DINE_IN(4);

    private final int type;

    OrderMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The mode with the given type, or null when no mode has it.
     */
    public static OrderMode getValue(int type) {
        for (OrderMode mode : values()) {
            if (mode.type == type) {
                return mode;
            }
        }
        return null;
    }
}
