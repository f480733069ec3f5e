/*
 * Reads the last order info from the injected data source and hands it to callers as an RxJava 2
 * Single.
 */
package com.taltedex.acid.domain.lastorderinfo.usecases.implementations

import com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSource
import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single
import javax.inject.Inject

class GetLastOrderInfoUseCase @Inject constructor
    (val dataSource: LastOrderInfoDataSource) : GetLastOrderInfo {
    override operator fun invoke(): Single<LastOrderInfo> {
        // The data source returns an RxJava 1 Single; toV2Single wraps it so that the value or
        // error reaches RxJava 2 subscribers.
        return RxJavaInterop.toV2Single(dataSource.get());
    }
}
