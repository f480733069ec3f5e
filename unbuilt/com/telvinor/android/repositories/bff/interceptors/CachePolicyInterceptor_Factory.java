/*
 * Builds CachePolicyInterceptor objects for injection, taking the CachePolicy from a provider when
 * get runs rather than when the factory is built.
 */
package com.telvinor.android.repositories.bff.interceptors;

import com.telvinor.android.repositories.cache.CachePolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachePolicyInterceptor_Factory implements Factory<CachePolicyInterceptor> {
  private final Provider<CachePolicy> cachePolicyProvider;

  public CachePolicyInterceptor_Factory(Provider<CachePolicy> cachePolicyProvider) {
    this.cachePolicyProvider = cachePolicyProvider;
  }

  @Override
  public CachePolicyInterceptor get() {
    // The provider is queried on every call, so whether interceptors share one CachePolicy depends
    // on that provider's scope.
    return newInstance(cachePolicyProvider.get());
  }

  public static CachePolicyInterceptor_Factory create(Provider<CachePolicy> cachePolicyProvider) {
    return new CachePolicyInterceptor_Factory(cachePolicyProvider);
  }

  /**
   * Callers that already hold a CachePolicy can use this directly and bypass any provider.
   */
  public static CachePolicyInterceptor newInstance(CachePolicy cachePolicy) {
    return new CachePolicyInterceptor(cachePolicy);
  }
}
