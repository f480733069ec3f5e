/*
 * Represents one selectable option of a product, with separate delivery and pickup prices, a flag
 * about the order minimum and optional food information. getPrice chooses between the two prices
 * by order mode and turns a missing price into zero, so callers can add results without null
 * checks. equals and hashCode cover the same six fields.
 */
package com.telvinor.android.data;

import com.telvinor.android.repositories.enums.OrderMode;

import java.io.Serializable;
import java.math.BigDecimal;

public class Choice implements Serializable, FoodInformationProvider {
    private static final long serialVersionUID = 36240174949325516L;

    private String choiceid;
    private String name;
    private BigDecimal deliveryPrice;
    private BigDecimal pickupPrice;
    private boolean isExcludedFromMinimum;
    private FoodInformation foodInformation;

    public void setChoiceID(String choiceid) {
        this.choiceid = choiceid;
    }

    public String getChoiceID() {
        return choiceid;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setDeliveryPrice(BigDecimal price) {
        this.deliveryPrice = price;
    }

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public BigDecimal getPickupPrice() {
        return pickupPrice;
    }

    public void setPickupPrice(BigDecimal pickupPrice) {
        this.pickupPrice = pickupPrice;
    }

    /**
     * Only OrderMode.DELIVERY selects the delivery price; any other mode, including a combined
     * one, falls through to the pickup price. Example: with delivery 2.50, pickup null and a
     * pickup mode, the result is 0.
     */
    public BigDecimal getPrice(OrderMode orderType) {
        if (orderType == OrderMode.DELIVERY) {
            if (deliveryPrice == null) {
                return BigDecimal.ZERO;
            }
            return deliveryPrice;
        }
        if (pickupPrice == null) {
            return BigDecimal.ZERO;
        }
        return pickupPrice;
    }

    public boolean isExcludedFromMinimum() {
        return isExcludedFromMinimum;
    }

    public void setExcludedFromMinimum(boolean isExcludedFromMinimum) {
        this.isExcludedFromMinimum = isExcludedFromMinimum;
    }

    @Override
    public FoodInformation getFoodInformation() {
        return foodInformation;
    }

    public void setFoodInformation(FoodInformation foodInformation) {
        this.foodInformation = foodInformation;
    }

    /**
     * Needs both a non-null FoodInformation and a true hasFoodAInfo(), so an object present
     * without that info counts as none.
     */
    public boolean hasFoodInformation() {
        return foodInformation != null && foodInformation.hasFoodAInfo();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Choice choice = (Choice) o;

        if (isExcludedFromMinimum != choice.isExcludedFromMinimum)
            return false;
        if (name != null ? !name.equals(choice.name) : choice.name != null)
            return false;
        if (choiceid != null ? !choiceid.equals(choice.choiceid) : choice.choiceid != null)
            return false;
        // BigDecimal.equals also compares scale, so prices 1.5 and 1.50 make two choices unequal,
        // and their hash codes differ too.
        if (deliveryPrice != null ? !deliveryPrice.equals(choice.deliveryPrice) : choice.deliveryPrice != null)
            return false;
        if (pickupPrice != null ? !pickupPrice.equals(choice.pickupPrice) : choice.pickupPrice != null)
            return false;
        return !(foodInformation != null ? !foodInformation.equals(choice.foodInformation)
                : choice.foodInformation != null);

    }

    @Override
    public int hashCode() {
        // Combines exactly the fields compared in equals with the usual 31 multiplier, so equal
        // choices share a hash.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (choiceid != null ? choiceid.hashCode() : 0);
        result = 31 * result + (deliveryPrice != null ? deliveryPrice.hashCode() : 0);
        result = 31 * result + (pickupPrice != null ? pickupPrice.hashCode() : 0);
        result = 31 * result + (isExcludedFromMinimum ? 1 : 0);
        result = 31 * result + (foodInformation != null ? foodInformation.hashCode() : 0);
        return result;
    }
}
