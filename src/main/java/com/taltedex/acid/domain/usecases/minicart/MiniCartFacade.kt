/*
 * A deprecated contract for removing, loading and saving the mini cart through RxJava 1
 * Observables. Each method carries a ReplaceWith hint that names the order use case callers should
 * move to.
 */
package com.taltedex.acid.domain.usecases.minicart

import com.taltedex.acid.domain.models.Cart

import rx.Observable

@Deprecated("This should be replaced with appropriate use cases")
interface MiniCartFacade {

    /**
     * Both delete methods point to the same deleteOrder replacement, so callers of either one move
     * to a single call.
     */
    @Deprecated("To be replaced", ReplaceWith("deleteOrder()", "com.taltedex.acid.domain.usecases.order.DeleteOrder"))
    fun deleteMiniCart(): Observable<Void>

    @Deprecated("To be replaced", ReplaceWith("deleteOrder()", "com.taltedex.acid.domain.usecases.order.DeleteOrder"))
    fun deleteMiniCartAndCurrentOrder(): Observable<Void>

    @Deprecated("To be replaced", ReplaceWith("getCurrentOrder()", "com.taltedex.acid.domain.usecases.order.GetCurrentOrderUseCase"))
    fun retrieve(): Observable<Cart>

    @Deprecated("To be replaced", ReplaceWith("updateOrder(order)", "com.taltedex.acid.domain.usecases.order.UpdateOrder"))
    fun update(cart: Cart): Observable<Void>
}
