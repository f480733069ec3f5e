package com.telvinor.android.repositories.dinein.repository

import com.telvinor.android.repositories.enums.OrderFlow
import com.telvinor.android.repositories.enums.OrderMode
import javax.inject.Inject

/**
 * The current order mode and flow, and the number of the last dine-in order. Delivery in the
 * regular flow until set otherwise.
 */
class OrderModeAndOrderFlowRepository @Inject constructor() {

    @Volatile
    var orderMode: OrderMode = OrderMode.DELIVERY
        private set

    @Volatile
    var orderFlow: OrderFlow = OrderFlow.REGULAR
        private set

    @Volatile
    var dineInOrderNumber: String? = null

    fun setOrderModeAndOrderFlow(orderMode: OrderMode, orderFlow: OrderFlow) {
        this.orderMode = orderMode
        this.orderFlow = orderFlow
    }
}
