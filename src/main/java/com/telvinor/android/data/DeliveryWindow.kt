package com.telvinor.android.data

import java.io.Serializable

/**
 * A time window of the day, start and end as "HH:mm:ss". The end may lie after midnight.
 */
data class DeliveryWindow(val startTime: String, val endTime: String) : Serializable
