/*
 * Declares reading the stored last order info as a one-value RxJava 2 Single.
 */
package com.taltedex.acid.domain.lastorderinfo.usecases

import com.taltedex.acid.domain.lastorderinfo.model.LastOrderInfo
import io.reactivex.Single

interface GetLastOrderInfo {
    operator fun invoke(): Single<LastOrderInfo>
}
