package com.taltedex.acid.domain.usecases.minicart.implementations;

import com.taltedex.acid.data.source.OrderDataSource;
import com.taltedex.acid.domain.usecases.order.GetCurrentOrderUseCase;
import com.taltedex.acid.domain.usecases.restaurants.GetRestaurantById;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl}.
 */
public final class MiniCartFacadeImpl$$InjectAdapter extends Binding<com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl> implements Provider<com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl> {
    private Binding<GetCurrentOrderUseCase> getCurrentOrderUseCase;
    private Binding<OrderDataSource> orderDataSource;
    private Binding<GetRestaurantById> getRestaurantById;

    /**
     * Creates a new binding to {@link com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl}.
     */
    public MiniCartFacadeImpl$$InjectAdapter() {
        // Keys use the fully qualified class name and must change with any rename. False means
        // each get() builds a new facade.
        super("com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl", "members/com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl", false, com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl.class);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker
     *            linker to request bindings from.
     */
    @Override
    public void attach(Linker linker) {
        // All three bindings must be attached before get() runs, since get() reads them directly.
        getCurrentOrderUseCase = (Binding<GetCurrentOrderUseCase>) linker.requestBinding("com.taltedex.acid.domain.usecases.order.GetCurrentOrderUseCase", com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl.class, getClass().getClassLoader());
        orderDataSource = (Binding<OrderDataSource>) linker.requestBinding("com.taltedex.acid.data.source.OrderDataSource", com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl.class, getClass().getClassLoader());
        getRestaurantById = (Binding<GetRestaurantById>) linker.requestBinding("com.taltedex.acid.domain.usecases.restaurants.GetRestaurantById", com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl.class, getClass().getClassLoader());
    }

    /**
     * Adds the binding's dependencies to the provided set.
     *
     * @param getBindings
     *            {@link Binding} set to contribute this binding's dependencies to.
     * @param injectMembersBindings
     *            {@link Binding} set to contribute this binding's dependencies for members injection to.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only constructor dependencies, so the members-injection set is left alone.
        getBindings.add(getCurrentOrderUseCase);
        getBindings.add(orderDataSource);
        getBindings.add(getRestaurantById);
    }

    @Override
    public com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl get() {
        // Argument order must match the constructor: current-order use case, then order data
        // source, then restaurant lookup.
        return new MiniCartFacadeImpl(getCurrentOrderUseCase.get(), orderDataSource.get(), getRestaurantById.get());
    }
}
