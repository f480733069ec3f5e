package com.telvinor.android.analytics

import javax.inject.Inject

/**
 * Maps a payment method id to the payment method analytics reports: 0 is cash, -1 none known,
 * any other id an online payment.
 */
class AnalyticsPaymentMethodMapper @Inject constructor() {
    fun map(paymentMethodId: Int): String = when (paymentMethodId) {
        -1 -> "unknown"
        0 -> "cash"
        else -> "online"
    }
}
