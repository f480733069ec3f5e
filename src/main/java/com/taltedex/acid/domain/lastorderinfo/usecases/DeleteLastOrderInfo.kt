/*
 * Declares deleting the stored last order info, offered as both RxJava 1 and RxJava 2
 * Completables.
 */
package com.taltedex.acid.domain.lastorderinfo.usecases

import io.reactivex.Completable

interface DeleteLastOrderInfo {
    @Deprecated("Uses outdated RxJava 1 operator", replaceWith = ReplaceWith("deleteLastOrderInfo()"))
    fun call(): rx.Completable
    operator fun invoke(): Completable;
}
