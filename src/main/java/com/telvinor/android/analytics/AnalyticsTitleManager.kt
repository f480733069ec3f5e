package com.telvinor.android.analytics

import javax.inject.Inject

/**
 * The titles of the app's analytics events; screens take the titles they track from here.
 */
class AnalyticsTitleManager @Inject constructor() {
    val showSuccess = "Success page"
    val pickupOrderPhone = "Pickup order (phone)"
    val pickupOrderTablet = "Pickup order (tablet)"
    val transaction = "Transaction"
}
