package com.telvinor.android.analytics

/**
 * The analytics event of a click on a customer support link, and the screens it is tracked from.
 */
object AnalyticsClickedSupportLink {
    const val TITLE = "Clicked support link"

    enum class ReferralScreen {
        CONFIRMATION
    }
}
