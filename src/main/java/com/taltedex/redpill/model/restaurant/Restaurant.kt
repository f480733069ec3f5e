package com.taltedex.redpill.model.restaurant

import java.io.Serializable

class Restaurant(
        var id: String = "",
        var name: String = "",
        var distance: Double = 0.0,
        var deliveryFee: DeliveryFee? = null,
        var rating: RestaurantRating = RestaurantRating(),
        var minOrderValue: Double = 0.0,
        var paymentMethods: List<PaymentMethod> = emptyList(),
        var menu: Menu = Menu(),
        // A restaurant that names no time zone is in Europe/Berlin.
        var timezone: String = "Europe/Berlin",
        var preorderTimes: List<AvailabilityRange> = emptyList(),
        private var canOrder: Boolean = true
) : Serializable {
    /**
     * Whether the restaurant takes orders now, to deliver as soon as possible.
     */
    fun canOrder() = canOrder

    /**
     * A restaurant of the chain whose allergen information is on the chain's own web page.
     */
    var isMcDonalds: Boolean = false
}

class DeliveryFee(var amount: Double = 0.0) : Serializable

class RestaurantRating(var average: Double = 0.0) : Serializable
