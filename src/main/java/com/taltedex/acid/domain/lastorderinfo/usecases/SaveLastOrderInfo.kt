/*
 * Declares storing a LastOrderInfo, with completion or failure reported through an RxJava 2
 * Completable.
 */
package com.taltedex.acid.domain.lastorderinfo.usecases

import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import io.reactivex.Completable

interface SaveLastOrderInfo {
    operator fun invoke(lastOrderInfo: LastOrderInfo): Completable
}
