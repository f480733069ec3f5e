package com.telvinor.android.repositories.restaurant.model

import com.telvinor.android.repositories.selectedlocation.model.SelectedLocation
import java.math.BigDecimal

/**
 * A restaurant and the areas it delivers to, by postcode.
 */
data class Restaurant(
    val id: String,
    val name: String,
    val logoImageUrl: String?,
    private val deliveryAreas: List<DeliveryDetails>
) {
    /**
     * How the restaurant delivers to the location; null when it does not deliver there.
     */
    fun getDeliveryDetails(location: SelectedLocation): DeliveryDetails? =
        deliveryAreas.firstOrNull { location.postcode in it.postcodes }
}

data class DeliveryDetails(val postcodes: List<String>, val deliveryCostRanges: List<DeliveryCostRange>)

/**
 * The delivery costs for order totals from minimumAmount up to maximumAmount (no upper bound when
 * null).
 */
data class DeliveryCostRange(val minimumAmount: BigDecimal, val maximumAmount: BigDecimal?, val deliveryCosts: BigDecimal)
