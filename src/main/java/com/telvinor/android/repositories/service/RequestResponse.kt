package com.telvinor.android.repositories.service

/**
 * A backend answer: its HTTP status (-1 when the backend could not be reached) and, for 200, its
 * body.
 */
data class RequestResponse<T>(val statusCode: Int, val successBody: T? = null)
