package com.telvinor.android.analytics

import javax.inject.Inject

/**
 * The screen names analytics reports.
 */
class AnalyticsScreenNameManager @Inject constructor()
