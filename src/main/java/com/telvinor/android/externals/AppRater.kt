package com.telvinor.android.externals

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.telvinor.android.R
import com.telvinor.android.repositories.sharedprefs.Prefs

/**
 * Asks users who order often to rate the app on Google Play.
 */
object AppRater {
    private const val ORDERS_BEFORE_ASKING = 3

    /**
     * Counts a placed order; at the third, asks once for a rating.
     */
    fun checkAskForReview(activity: Activity) {
        if (Prefs.App.countPlacedOrder() != ORDERS_BEFORE_ASKING) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.google_play_store_rating)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
