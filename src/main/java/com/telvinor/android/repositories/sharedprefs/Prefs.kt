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
        private const val PLACED_ORDERS = "placed_orders"

        /**
         * Forgets when the current order flow started timing out; the order is done.
         */
        fun resetOrderFlowTimeoutTimestamp() {
            preferences.edit().remove(ORDER_FLOW_TIMEOUT_TIMESTAMP).apply()
        }

        /**
         * Counts one more order placed on this device; the count with it.
         */
        fun countPlacedOrder(): Int = (preferences.getInt(PLACED_ORDERS, 0) + 1).also {
            preferences.edit().putInt(PLACED_ORDERS, it).apply()
        }
    }
}
