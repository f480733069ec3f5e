/*
 * Deletes the last order info through the injected data source, whose RxJava 1 Completable is
 * passed back unchanged or converted to RxJava 2.
 */
package com.taltedex.acid.domain.lastorderinfo.usecases.implementations

import com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSource
import com.taltedex.acid.domain.lastorderinfo.usecases.DeleteLastOrderInfo
import com.taltedex.acid.utils.rx.v2
import io.reactivex.Completable
import javax.inject.Inject

class DeleteLastOrderInfoImpl @Inject constructor(private val dataSource: LastOrderInfoDataSource) : DeleteLastOrderInfo {

    /**
     * Reuses call() so that both entry points run the same delete, with v2 changing the result
     * type.
     */
    override operator fun invoke(): Completable = call().v2

    /**
     * Overrides the deprecated interface member; the annotation silences deprecation warnings for
     * it.
     */
    @Suppress("DEPRECATION")
    override fun call(): rx.Completable {
        return dataSource.delete()
    }
}
