package com.telvinor.android.analytics

import javax.inject.Inject

/**
 * Sends the app's analytics events. The analytics service itself is outside code; the screens
 * that track add their events here.
 */
class TrackingManager @Inject constructor()
