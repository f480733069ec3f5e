/*
 * Supplies SearchViewModel instances for injection: each get call builds a fresh view model, while
 * create returns one shared factory.
 */
package com.telvinor.android.search.viewmodel;

import dagger.internal.Factory;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    return newInstance();
  }

  public static SearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }

  /**
   * The holder defers building the shared factory until create first touches it, relying on lazy,
   * thread-safe JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final SearchViewModel_Factory INSTANCE = new SearchViewModel_Factory();
  }
}
