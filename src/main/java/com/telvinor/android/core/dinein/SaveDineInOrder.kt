/*
 * Writes the given number into the shared repository's dineInOrderNumber, overwriting any earlier
 * one, and always reports completion; ClearCompletedOrderData later sets that same field back to
 * null.
 */
package com.telvinor.android.core.dinein

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.repositories.dinein.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

/**
 * Keeps the number of the dine-in order just placed.
 */
class SaveDineInOrder @Inject constructor(
    private val repository: OrderModeAndOrderFlowRepository
) : CompletableUseCase<SaveDineInOrder.Parameters>() {

    data class Parameters(val orderNumber: String)

    override suspend fun execute(params: Parameters): CompletableResult {
        repository.dineInOrderNumber = params.orderNumber
        return CompletableResult.Completed
    }
}
