package com.telvinor.android.tipping

import java.math.BigDecimal

/**
 * What tipping a driver needs to know about the order.
 */
sealed class TipDriverArguments {

    /**
     * The order of a restaurant: the backend's reference for it, which the tip payment names; its
     * total, which the tip choices come from; the address the payment page returns to; whether
     * Google Pay can pay.
     */
    data class RestaurantBased(
        val restaurantId: String,
        val orderInformation: String,
        val orderTotal: BigDecimal,
        val returnUrl: String,
        val googlePayAvailable: Boolean
    ) : TipDriverArguments()
}
