package com.telvinor.android.util

/**
 * What a use case that yields no value answers.
 */
sealed class CompletableResult {
    object Completed : CompletableResult()
}
