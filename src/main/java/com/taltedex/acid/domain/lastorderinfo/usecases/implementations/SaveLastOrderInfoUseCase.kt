/*
 * Saves a LastOrderInfo through the injected data source, whose createOrUpdate call inserts or
 * replaces the stored record.
 */
package com.taltedex.acid.domain.lastorderinfo.usecases.implementations

import com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSource
import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import com.taltedex.acid.domain.lastorderinfo.usecases.SaveLastOrderInfo
import com.taltedex.acid.utils.rx.v2
import io.reactivex.Completable
import javax.inject.Inject

class SaveLastOrderInfoUseCase @Inject constructor
    (val dataSource: LastOrderInfoDataSource) : SaveLastOrderInfo {
    override fun invoke(lastOrderInfo: LastOrderInfo): Completable {
        // createOrUpdate yields an RxJava 1 Completable, and v2 turns it into the RxJava 2 type
        // that the interface requires.
        return dataSource.createOrUpdate(lastOrderInfo).v2
    }
}
