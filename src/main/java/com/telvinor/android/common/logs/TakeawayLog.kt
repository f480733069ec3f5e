package com.telvinor.android.common.logs

import android.util.Log

/**
 * The app's log: what happened and what went wrong.
 */
object TakeawayLog {
    private const val TAG = "Takeaway"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun log(throwable: Throwable) {
        Log.w(TAG, throwable)
    }
}
