package com.telvinor.android.analytics

import javax.inject.Inject

/**
 * Maps a payment method id to the payment method analytics reports.
 */
class AnalyticsPaymentMethodMapper @Inject constructor()
