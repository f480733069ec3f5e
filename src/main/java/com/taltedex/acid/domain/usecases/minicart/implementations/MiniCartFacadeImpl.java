/*
 * Stores, loads and clears the mini cart through an order data source, wrapping a Cart around the
 * current order. retrieve takes the current order and clears the stored order when
 * DeliveryTimeHelper reports the cart expired; otherwise it attaches the restaurant found by the
 * order's restaurant id. The write and delete operations turn the data source's completion into a
 * single null emission.
 */
package com.taltedex.acid.domain.usecases.minicart.implementations;

import android.support.annotation.NonNull;

import com.taltedex.acid.data.source.OrderDataSource;
import com.taltedex.acid.domain.helpers.DeliveryTimeHelper;
import com.taltedex.acid.domain.models.Cart;
import com.taltedex.acid.domain.usecases.minicart.MiniCartFacade;
import com.taltedex.acid.domain.usecases.order.GetCurrentOrderUseCase;
import com.taltedex.acid.domain.usecases.restaurants.GetRestaurantById;

import javax.inject.Inject;

import rx.Observable;

public final class MiniCartFacadeImpl implements MiniCartFacade {
    private final GetCurrentOrderUseCase mGetCurrentOrderUseCase;
    private final OrderDataSource mOrderDataSource;
    private final GetRestaurantById mGetRestaurantById;

    @Inject
    public MiniCartFacadeImpl(GetCurrentOrderUseCase getCurrentOrderUseCase,
                              OrderDataSource orderDataSource,
                              GetRestaurantById getRestaurantById) {

        this.mGetCurrentOrderUseCase = getCurrentOrderUseCase;
        this.mOrderDataSource = orderDataSource;
        this.mGetRestaurantById = getRestaurantById;
    }

    @Override
    public Observable<Void> update(@NonNull Cart miniCart) {
        return saveCartToDao(miniCart);
    }

    private Observable<Void> saveCartToDao(@NonNull Cart miniCart) {
        return mOrderDataSource.save(miniCart.getOrder())
                .andThen(Observable.just(null));
    }

    @Override
    public Observable<Cart> retrieve() {
        return mGetCurrentOrderUseCase.call()
                .flatMap(order -> {
                    final Cart cart = new Cart();
                    if (DeliveryTimeHelper.isCartExpires(order)) {
                        // After clearing, callers receive null instead of a cart, which is the
                        // same signal as having no order at all.
                        return deleteMiniCart().map(empty -> null);
                    }
                    cart.setOrder(order);
                    return enrichWithRestaurant(cart);
                })
                .switchIfEmpty(Observable.just(null));

    }

    @Override
    public Observable<Void> deleteMiniCart() {
        // Clears the same data as deleteMiniCartAndCurrentOrder; the two methods differ only by
        // name.
        return deleteMiniCartAndCurrentOrder();
    }

    @Override
    public Observable<Void> deleteMiniCartAndCurrentOrder() {
        return mOrderDataSource.clear()
                .andThen(Observable.just(null));
    }

    private Observable<Cart> enrichWithRestaurant(Cart cart) {
        return mGetRestaurantById.call(cart.getOrder().getRestaurantId())
                .map(restaurant -> {
                    cart.setRestaurant(restaurant);
                    return cart;
                })
                .toObservable()
                .onErrorResumeNext(Observable.just(cart));
    }
}
