package com.telvinor.android.notification

import javax.inject.Inject

/**
 * Shows the app's notifications.
 */
class NotificationHelper @Inject constructor()
