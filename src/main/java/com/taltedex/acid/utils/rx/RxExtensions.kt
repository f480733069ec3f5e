package com.taltedex.acid.utils.rx

import hu.akarnokd.rxjava.interop.RxJavaInterop

/**
 * The RxJava 2 counterpart of an RxJava 1 Completable.
 */
val rx.Completable.v2: io.reactivex.Completable
    get() = RxJavaInterop.toV2Completable(this)
