package com.telvinor.android.repositories.sharedprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Values the app keeps on the device. The application calls init before any is used.
 */
object Prefs {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    object App {
        private const val ORDER_FLOW_TIMEOUT_TIMESTAMP = "order_flow_timeout_timestamp"

        /**
         * Forgets when the current order flow started timing out; the order is done.
         */
        fun resetOrderFlowTimeoutTimestamp() {
            preferences.edit().remove(ORDER_FLOW_TIMEOUT_TIMESTAMP).apply()
        }
    }
}
