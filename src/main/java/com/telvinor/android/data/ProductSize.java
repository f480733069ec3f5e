/*
 * Holds one orderable size of a product: id, name, description, delivery-method code, per-mode
 * prices, side dishes, a minimum-order flag and food information. Product selects one of these
 * sizes and reads its prices, id, flag and food information from it.
 * Product.getProductSizesByMethod filters sizes by their delivery-method code. All ten fields take
 * part in equals and hashCode.
 */
package com.telvinor.android.data;

import com.telvinor.android.repositories.enums.OrderMode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ProductSize implements Serializable, FoodInformationProvider {

    private String name;
    private String sizeid;
    private String productDescription;
    /**
     * Stored as a string, but Product.getProductSizesByMethod parses it as an integer, so when
     * present it must hold a number.
     */
    private String deliveryMethod;
    private BigDecimal eachAmount;
    private BigDecimal deliveryPrice;
    private BigDecimal pickupPrice;
    private ArrayList<Sidedish> sidedishesList;
    private boolean isExcludedFromMinimum;
    private FoodInformation foodInformation;

    public String getName() {
        // Never returns null: a missing name and an empty name both yield the empty string.
        return (name != null) && (name.length() > 0) ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeId) {
        this.sizeid = sizeId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String description) {
        this.productDescription = description;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(BigDecimal deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public BigDecimal getPickupPrice() {
        return pickupPrice;
    }

    public void setPickupPrice(BigDecimal pickupPrice) {
        this.pickupPrice = pickupPrice;
    }

    /**
     * Unlike Product.getPrice, returns the stored price as is, which may be null; only modes other
     * than DELIVERY and PICKUP give zero.
     */
    public BigDecimal getPrice(OrderMode orderMode) {
        if(orderMode==OrderMode.DELIVERY) {
            return deliveryPrice;
        } else if(orderMode==OrderMode.PICKUP) {
            return pickupPrice;
        }
        return BigDecimal.ZERO;
    }

    /**
     * When set, returns the stored list itself, so changes to it change this size. When unset,
     * each call returns a new empty list, so anything added to that list is not kept.
     */
    public ArrayList<Sidedish> getSidedishesList() {
        ArrayList<Sidedish> sideList = new ArrayList<>();
        if(sidedishesList!=null) {
            sideList = sidedishesList;
        }
        return sideList;
    }

    public void setSidedishesList(ArrayList<Sidedish> sidedishesList) {
        this.sidedishesList = sidedishesList;
    }

    public BigDecimal getEachAmount() {
        return eachAmount;
    }

    public void setEachAmount(BigDecimal eachAmount) {
        this.eachAmount = eachAmount;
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
     * Requires both a food information object and a true result from its hasFoodAInfo;
     * getFoodInformation alone may return null.
     */
    public boolean hasFoodInformation(){
        return foodInformation != null && foodInformation.hasFoodAInfo() ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductSize that = (ProductSize) o;

        if (isExcludedFromMinimum != that.isExcludedFromMinimum) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (sizeid != null ? !sizeid.equals(that.sizeid) : that.sizeid != null) return false;
        if (productDescription != null ? !productDescription.equals(that.productDescription) : that.productDescription != null)
            return false;
        if (deliveryMethod != null ? !deliveryMethod.equals(that.deliveryMethod) : that.deliveryMethod != null)
            return false;
        // BigDecimal.equals also compares scale, so amounts stored as 2.5 and 2.50 make two sizes
        // unequal even though the numbers are the same.
        if (eachAmount != null ? !eachAmount.equals(that.eachAmount) : that.eachAmount != null)
            return false;
        if (deliveryPrice != null ? !deliveryPrice.equals(that.deliveryPrice) : that.deliveryPrice != null)
            return false;
        if (pickupPrice != null ? !pickupPrice.equals(that.pickupPrice) : that.pickupPrice != null)
            return false;
        if (sidedishesList != null ? !sidedishesList.equals(that.sidedishesList) : that.sidedishesList != null)
            return false;
        return foodInformation != null ? foodInformation.equals(that.foodInformation) : that.foodInformation == null;

    }

    /**
     * Combines the same fields as equals using the multiply-by-31 scheme, so sizes that are equal
     * also hash alike.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (sizeid != null ? sizeid.hashCode() : 0);
        result = 31 * result + (productDescription != null ? productDescription.hashCode() : 0);
        result = 31 * result + (deliveryMethod != null ? deliveryMethod.hashCode() : 0);
        result = 31 * result + (eachAmount != null ? eachAmount.hashCode() : 0);
        result = 31 * result + (deliveryPrice != null ? deliveryPrice.hashCode() : 0);
        result = 31 * result + (pickupPrice != null ? pickupPrice.hashCode() : 0);
        result = 31 * result + (sidedishesList != null ? sidedishesList.hashCode() : 0);
        result = 31 * result + (isExcludedFromMinimum ? 1 : 0);
        result = 31 * result + (foodInformation != null ? foodInformation.hashCode() : 0);
        return result;
    }
}
