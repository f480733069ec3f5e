package com.telvinor.android.base

import com.telvinor.android.util.CompletableResult

/**
 * A use case that does its work with the given parameters and yields no value.
 */
abstract class CompletableUseCase<in P> {
    abstract suspend fun execute(params: P): CompletableResult
}
