package com.taltedex.acid.utils.reactivex

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The subscriptions of one owner, disposed of together by [clear].
 */
class Disposables @Inject constructor() {
    private val disposables = CompositeDisposable()

    operator fun plusAssign(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clear() = disposables.clear()
}
