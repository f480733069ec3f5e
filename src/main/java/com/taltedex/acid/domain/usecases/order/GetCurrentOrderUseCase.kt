package com.taltedex.acid.domain.usecases.order

import com.taltedex.acid.data.source.OrderDataSource
import com.taltedex.redpill.model.order.Order
import rx.Observable
import javax.inject.Inject

class GetCurrentOrderUseCase @Inject constructor(private val orderDataSource: OrderDataSource) {

    /**
     * Emits the stored current order, or completes empty when there is none.
     */
    fun call(): Observable<Order> = orderDataSource.currentOrder()
}
