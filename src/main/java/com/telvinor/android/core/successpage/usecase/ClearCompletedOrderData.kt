package com.telvinor.android.core.successpage.usecase

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.repositories.dinein.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

/**
 * Drops what an earlier completed order left behind: the number of the last dine-in order.
 * restaurantId names the restaurant of the order just completed.
 */
class ClearCompletedOrderData @Inject constructor(
    private val repository: OrderModeAndOrderFlowRepository
) : CompletableUseCase<ClearCompletedOrderData.Parameters>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): CompletableResult {
        repository.dineInOrderNumber = null
        return CompletableResult.Completed
    }
}
