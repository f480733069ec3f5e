package com.telvinor.android.analytics

/**
 * The analytics event of a promotion banner shown, and the screens banners are shown on.
 */
object AnalyticsPromotionCampaign {
    const val TITLE = "Promotion banner shown"

    enum class BannerReferralScreen {
        CONFIRMATION
    }
}
