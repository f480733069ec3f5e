/*
 * Reads the current order mode from OrderModeAndOrderFlowRepository; it always answers Success,
 * with DELIVERY until setOrderModeAndOrderFlow changes it.
 */
package com.telvinor.android.usecase

import com.telvinor.android.repositories.dinein.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.repositories.enums.OrderMode
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetOrderMode @Inject constructor(private val repository: OrderModeAndOrderFlowRepository) {
    suspend fun execute(): Result<OrderMode> = Result.Success(repository.orderMode)
}
