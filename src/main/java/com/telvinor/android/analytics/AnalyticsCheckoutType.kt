package com.telvinor.android.analytics

/**
 * The checkout an order went through, as analytics reports it.
 */
enum class AnalyticsCheckoutType {
    V2
}
