package com.telvinor.android.data;

/**
 * A menu entry that carries allergen and additive information.
 */
public interface FoodInformationProvider {
    String getName();

    FoodInformation getFoodInformation();
}
