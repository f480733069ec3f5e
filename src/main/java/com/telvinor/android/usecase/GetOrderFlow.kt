/*
 * Reads the current order flow from OrderModeAndOrderFlowRepository; it always answers Success,
 * with REGULAR until setOrderModeAndOrderFlow changes it.
 */
package com.telvinor.android.usecase

import com.telvinor.android.repositories.dinein.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetOrderFlow @Inject constructor(private val repository: OrderModeAndOrderFlowRepository) {
    suspend fun execute(): Result<OrderFlow> = Result.Success(repository.orderFlow)
}
