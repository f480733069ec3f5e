/*
 * Exposes create, read and delete of the last-order record as RxJava Completable and Single
 * results.
 */
package com.taltedex.acid.data.lastorderinfo.datasource

import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import rx.Completable
import rx.Single

interface LastOrderInfoDataSource {
    fun createOrUpdate(lastOrderInfo: LastOrderInfo): Completable
    fun get(): Single<LastOrderInfo>
    fun delete(): Completable
}
