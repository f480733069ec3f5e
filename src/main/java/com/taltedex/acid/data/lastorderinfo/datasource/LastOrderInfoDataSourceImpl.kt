/*
 * Adapts the blocking DAO to RxJava by wrapping each call in fromCallable, so no database work
 * runs until subscription and each subscription runs it again.
 */
package com.taltedex.acid.data.lastorderinfo.datasource

import com.taltedex.acid.data.lastorderinfo.dao.LastOrderInfoDao
import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import rx.Completable
import rx.Single
import javax.inject.Inject

class LastOrderInfoDataSourceImpl @Inject constructor(private val lastOrderInfoDao: LastOrderInfoDao) : LastOrderInfoDataSource {
    /**
     * A SQLException thrown by the DAO reaches the subscriber through onError.
     */
    override fun createOrUpdate(lastOrderInfo: LastOrderInfo): Completable =
            Completable.fromCallable { lastOrderInfoDao.createOrUpdate(lastOrderInfo) }

    override fun get(): Single<LastOrderInfo> =
            Single.fromCallable { lastOrderInfoDao.get() }

    override fun delete(): Completable =
            Completable.fromCallable { lastOrderInfoDao.delete() }
}
