package com.telvinor.android.analytics

import javax.inject.Inject

/**
 * Maps an order mode to the delivery type analytics reports.
 */
class AnalyticsDeliveryTypeMapper @Inject constructor()
