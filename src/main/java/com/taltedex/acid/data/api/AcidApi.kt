package com.taltedex.acid.data.api

/**
 * Settings of the acid backend API.
 */
object AcidApi {
    /**
     * Where the API answers, ending in a slash. Tests and the start point it at the backend
     * stand-in.
     */
    @Volatile
    var baseUrl = "https://api.taltedex.example/"
}
