package com.telvinor.android.repositories.time

import com.telvinor.android.repositories.config.country.Country
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

/**
 * The backend's time, which decides what is valid when (opening times, discounts).
 */
class ServerTimeRepository @Inject constructor() {

    /**
     * The time now in the country's time zone (the device's when the country names none).
     */
    fun getServerTime(country: Country?): Calendar =
        Calendar.getInstance(country?.timeZone?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault())
}
