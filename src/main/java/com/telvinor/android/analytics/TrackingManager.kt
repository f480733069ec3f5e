package com.telvinor.android.analytics

import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.deprecateddata.Order
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.repositories.shared.model.TakeawayConfiguration
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

/**
 * Sends the app's analytics events: a title and its parameters.
 */
class TrackingManager @Inject constructor(private val configuration: TakeawayConfiguration) {

    data class Event(val title: String, val parameters: Map<String, Any?>)

    /**
     * The events tracked so far, oldest first.
     */
    val events = mutableListOf<Event>()

    fun trackSuccessPage(title: String, restaurantId: String) = track(title, mapOf("restaurantId" to restaurantId))

    /**
     * A pickup order, under the title for the kind of device the app runs on.
     */
    fun trackPickupOrder(phoneTitle: String, tabletTitle: String) =
        track(if (configuration.isTablet) tabletTitle else phoneTitle, emptyMap())

    fun trackTransaction(
        title: String,
        restaurant: Restaurant,
        order: Order,
        orderTotal: BigDecimal,
        voucherDiscountAmount: BigDecimal,
        numberOfItems: Int,
        deliveryCosts: BigDecimal,
        productIds: List<String>,
        currency: Currency,
        isReorder: Boolean,
        paymentMethod: String,
        deliveryType: String,
        checkoutType: AnalyticsCheckoutType,
        usedSavedPaymentMethod: Boolean
    ) = track(
        title,
        mapOf(
            "transactionId" to order.orderNumber,
            "restaurantId" to restaurant.id,
            "revenue" to orderTotal,
            "voucherDiscount" to voucherDiscountAmount,
            "numberOfItems" to numberOfItems,
            "deliveryCosts" to deliveryCosts,
            "productIds" to productIds,
            "currency" to currency.currencyCode,
            "isReorder" to isReorder,
            "paymentMethod" to paymentMethod,
            "deliveryType" to deliveryType,
            "checkoutType" to checkoutType.name,
            "usedSavedPaymentMethod" to usedSavedPaymentMethod
        )
    )

    /**
     * The analytics service itself is outside code: an event sent is kept in [events] and
     * written to the app's log.
     */
    fun track(title: String, parameters: Map<String, Any?>) {
        events += Event(title, parameters)
        TakeawayLog.log("Tracked $title $parameters")
    }
}
