package com.telvinor.android.analytics

import com.telvinor.android.repositories.enums.OrderMode
import java.util.Locale
import javax.inject.Inject

/**
 * Maps an order mode to the delivery type analytics reports.
 */
class AnalyticsDeliveryTypeMapper @Inject constructor() {
    fun map(orderMode: OrderMode): String = orderMode.name.lowercase(Locale.ROOT)
}
