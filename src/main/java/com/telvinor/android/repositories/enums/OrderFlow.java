package com.telvinor.android.repositories.enums;

/**
 * The flow an order goes through: the regular one, or ordering at a restaurant's table.
 */
public enum OrderFlow {
    REGULAR,
    DINE_IN
}
