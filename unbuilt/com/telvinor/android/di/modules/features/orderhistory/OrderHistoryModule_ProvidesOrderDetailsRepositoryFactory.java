/*
 * Supplies an OrderDetailsRepository by calling the module's providesOrderDetailsRepository with a
 * remote data source taken from the provider. Both get() and the static proxy method pass the
 * result through checkNotNull. If the module returns null, checkNotNull throws with a message
 * saying a non-nullable provides method returned null. get() fetches a fresh data source from the
 * provider on each call. The proxy method takes a module instance and a data source directly,
 * without going through a provider.
 */
package com.telvinor.android.di.modules.features.orderhistory;

import com.telvinor.android.repositories.orderdetails.OrderDetailsRepository;
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderHistoryModule_ProvidesOrderDetailsRepositoryFactory implements Factory<OrderDetailsRepository> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsRemoteDataSource> remoteDataSourceProvider;

  public OrderHistoryModule_ProvidesOrderDetailsRepositoryFactory(OrderHistoryModule module,
      Provider<OrderDetailsRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OrderDetailsRepository get() {
    return Preconditions.checkNotNull(module.providesOrderDetailsRepository(remoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderHistoryModule_ProvidesOrderDetailsRepositoryFactory create(
      OrderHistoryModule module,
      Provider<OrderDetailsRemoteDataSource> remoteDataSourceProvider) {
    return new OrderHistoryModule_ProvidesOrderDetailsRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static OrderDetailsRepository proxyProvidesOrderDetailsRepository(
      OrderHistoryModule instance, OrderDetailsRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(instance.providesOrderDetailsRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
