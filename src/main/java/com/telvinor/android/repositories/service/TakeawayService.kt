/*
 * Issues a blocking GET per call and wraps the status and body in a RequestResponse;
 * MenuRepository caches only answers that carry a body.
 */
package com.telvinor.android.repositories.service

import com.google.gson.Gson
import com.telvinor.android.repositories.shared.model.TakeawayConfiguration
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

/**
 * Reads JSON from the backend at the configuration's baseUrl.
 */
class TakeawayService @Inject constructor(private val configuration: TakeawayConfiguration) {

    fun <T> get(path: String, type: Class<T>): RequestResponse<T> = try {
        // trimEnd removes trailing slashes so that a path starting with '/' joins with exactly
        // one: "api/" plus "/menu/7" gives "api/menu/7".
        val connection = URL(configuration.baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            val status = connection.responseCode
            if (status == HttpURLConnection.HTTP_OK) {
                RequestResponse(status, connection.inputStream.reader().use { Gson().fromJson(it, type) })
            } else {
                RequestResponse(status)
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        // Any IOException lands here, a malformed URL included.
        RequestResponse(-1)
    }
}
