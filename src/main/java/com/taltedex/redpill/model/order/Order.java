/*
 * Holds everything known about one order as plain mutable fields, each read and written through
 * its own getter and setter with no checks or derived values. The status is the one exception: it
 * is set from its raw string, read as an OrderStatus, and starts as NEW. Boxed fields (Integer,
 * Double, Boolean) start as null and stay null until set, so callers must test them before
 * unboxing. savingPaymentMethod is a primitive and starts as false. Lists and nested objects are
 * stored and returned as the same instances, so changes made through either one show in the order.
 */
package com.taltedex.redpill.model.order;

import com.taltedex.redpill.model.address.Address;
import com.taltedex.redpill.model.coupon.Coupon;
import com.taltedex.redpill.model.restaurant.PaymentMethod;

import java.util.List;

/**
 * An order, from the cart being filled until it is delivered.
 */
public class Order {
    /**
     * Starts as NEW, so an order whose status was never set reads as NEW rather than null.
     */
    private OrderStatus status = OrderStatus.NEW;
    private String id;
    private String uri;
    private Integer estimatedMinutes;
    private String createdAt;
    private String orderedAt;
    private String submittedAt;
    private String arrivingAt;
    /**
     * Kept apart from arrivingAt; nothing here converts one into the other, so each must be set on
     * its own.
     */
    private String arrivingAtIso;
    // ISO 8601 in UTC; the empty time means no preorder: delivered as soon as possible.
    private String deliveryTime = "";
    private String deliveryMethod;
    /**
     * Null until set, which is not the same as a fee of 0.0.
     */
    private Double deliveryFee;
    /**
     * May also hold a SavedPaymentMethod, which extends PaymentMethod with the saved id, label,
     * token and icon.
     */
    private PaymentMethod paymentMethod;
    /**
     * A primitive, unlike the other flags, so it reads false rather than null until set.
     */
    private boolean savingPaymentMethod;
    private String number;
    /**
     * These amounts are stored as given; the class never computes one from the others, so whoever
     * sets one must keep the rest consistent.
     */
    private Double price;
    private Double minOrderValue;
    private Double difference;
    private Double subtotal;
    private Double couponFee;
    /**
     * The coupon object and couponFee are separate fields, so clearing one leaves the other as it
     * was.
     */
    private Coupon coupon;
    private String userUri;
    private String userId;
    /**
     * Null, true and false are three distinct states; isFirstOrder returns the boxed value, and
     * unboxing a null throws NullPointerException.
     */
    private Boolean firstOrder;
    private Boolean campaignWinner;
    private String restaurantId;
    private String restaurantUri;
    private String validity;
    /**
     * Null until set; the list is kept by reference, so adding to it after setItems changes this
     * order's items.
     */
    private List<OrderItem> items;
    private Address address;
    private String gateway;
    private String gatewayOptions;
    private String email;
    private Boolean additionalLegalRequirementsAccepted;
    private String tracking;
    private String thirdPartyOrderId;
    private String paybackNumber;
    private Integer paybackAssumedBasePoints;
    private Integer paybackCollectedBasePoints;

    /**
     * Returns the enum, not the raw string; getValue on it gives the stored form back, e.g.
     * SUBMITTED gives "submitted".
     */
    public OrderStatus getStatus() {
        return status;
    }

    /**
     * Sets the status from its raw value; a value no status has leaves the order NEW.
     */
    public void setStatus(String value) {
        // Resetting first means an unknown value drops any earlier status instead of keeping it:
        // SUBMITTED followed by setStatus("cancelled") gives NEW.
        status = OrderStatus.NEW;
        // Compares case-sensitively against each raw value, so "Delivered" gives NEW; null matches
        // nothing because equals(null) is false.
        for (OrderStatus candidate : OrderStatus.values()) {
            if (candidate.getValue().equals(value)) {
                status = candidate;
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Null when no estimate has been set, not zero.
     */
    public Integer getEstimatedMinutes() {
        return estimatedMinutes;
    }

    public void setEstimatedMinutes(Integer estimatedMinutes) {
        this.estimatedMinutes = estimatedMinutes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getOrderedAt() {
        return orderedAt;
    }

    public void setOrderedAt(String orderedAt) {
        this.orderedAt = orderedAt;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public String getArrivingAt() {
        return arrivingAt;
    }

    public void setArrivingAt(String arrivingAt) {
        this.arrivingAt = arrivingAt;
    }

    public String getArrivingAtIso() {
        return arrivingAtIso;
    }

    public void setArrivingAtIso(String arrivingAtIso) {
        this.arrivingAtIso = arrivingAtIso;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Stores null as given; it is not turned into the empty time.
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean isSavingPaymentMethod() {
        return savingPaymentMethod;
    }

    public void setSavingPaymentMethod(boolean savingPaymentMethod) {
        this.savingPaymentMethod = savingPaymentMethod;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(Double minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public Double getDifference() {
        return difference;
    }

    public void setDifference(Double difference) {
        this.difference = difference;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Double getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(Double couponFee) {
        this.couponFee = couponFee;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Keeps the given Coupon instance; its code stays mutable, so a later change to it changes
     * this order's coupon.
     */
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getUserUri() {
        return userUri;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean isFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(Boolean firstOrder) {
        this.firstOrder = firstOrder;
    }

    public Boolean isCampaignWinner() {
        return campaignWinner;
    }

    public void setCampaignWinner(Boolean campaignWinner) {
        this.campaignWinner = campaignWinner;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantUri() {
        return restaurantUri;
    }

    public void setRestaurantUri(String restaurantUri) {
        this.restaurantUri = restaurantUri;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Keeps the given Address instance; its fields stay mutable, so later edits to it show through
     * getAddress.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    public String getGateway() {
        return gateway;
    }

    /**
     * The gateway and its options are two plain strings; nothing here parses gatewayOptions.
     */
    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getGatewayOptions() {
        return gatewayOptions;
    }

    public void setGatewayOptions(String gatewayOptions) {
        this.gatewayOptions = gatewayOptions;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getAdditionalLegalRequirementsAccepted() {
        return additionalLegalRequirementsAccepted;
    }

    public void setAdditionalLegalRequirementsAccepted(Boolean additionalLegalRequirementsAccepted) {
        this.additionalLegalRequirementsAccepted = additionalLegalRequirementsAccepted;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public String getThirdPartyOrderId() {
        return thirdPartyOrderId;
    }

    public void setThirdPartyOrderId(String thirdPartyOrderId) {
        this.thirdPartyOrderId = thirdPartyOrderId;
    }

    public String getPaybackNumber() {
        return paybackNumber;
    }

    public void setPaybackNumber(String paybackNumber) {
        this.paybackNumber = paybackNumber;
    }

    public Integer getPaybackAssumedBasePoints() {
        return paybackAssumedBasePoints;
    }

    /**
     * Assumed and collected base points are independent fields; setting the collected points does
     * not change the assumed ones.
     */
    public void setPaybackAssumedBasePoints(Integer paybackAssumedBasePoints) {
        this.paybackAssumedBasePoints = paybackAssumedBasePoints;
    }

    public Integer getPaybackCollectedBasePoints() {
        return paybackCollectedBasePoints;
    }

    public void setPaybackCollectedBasePoints(Integer paybackCollectedBasePoints) {
        this.paybackCollectedBasePoints = paybackCollectedBasePoints;
    }
}
