package com.telvinor.android.util

/**
 * What a use case answers: its value, or an error with its cause when there is one.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val cause: Throwable? = null) : Result<Nothing>()
}
