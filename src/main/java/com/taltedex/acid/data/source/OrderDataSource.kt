package com.taltedex.acid.data.source

import com.taltedex.acid.data.storage.AcidDatabaseHelper
import com.taltedex.acid.data.storage.mappers.implementations.toEntity
import com.taltedex.acid.data.storage.mappers.implementations.toOrder
import com.taltedex.redpill.model.order.Order
import rx.Completable
import rx.Observable
import javax.inject.Inject

/**
 * The current order, kept as the one row of its table in the app's SQLite database. Each call runs
 * on subscription.
 */
class OrderDataSource @Inject constructor(private val databaseHelper: AcidDatabaseHelper) {

    /**
     * Replaces the stored order with this one.
     */
    fun save(order: Order): Completable = Completable.fromCallable {
        databaseHelper.orderDao.deleteBuilder().delete()
        databaseHelper.orderDao.create(order.toEntity())
    }

    fun clear(): Completable = Completable.fromCallable { databaseHelper.orderDao.deleteBuilder().delete() }

    /**
     * Emits the stored order, or completes empty when there is none.
     */
    fun currentOrder(): Observable<Order> =
            Observable.defer { Observable.from(databaseHelper.orderDao.queryForAll().take(1).map { it.toOrder() }) }
}
