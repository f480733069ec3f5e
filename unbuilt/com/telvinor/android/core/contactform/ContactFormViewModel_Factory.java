/*
 * Builds a ContactFormViewModel from three providers: config repository, personal-information data
 * source and coroutine context provider. Each get() call creates a new view model and asks each
 * provider for a value, in constructor order. The static create method only wraps the constructor
 * and does no work of its own. Nothing is cached, so two calls give two separate view models, each
 * with whatever values the providers return at that moment.
 */
package com.telvinor.android.core.contactform;

import com.telvinor.android.repositories.CoroutineContextProvider;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.personalinformation.datasources.PersonalInformationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFormViewModel_Factory implements Factory<ContactFormViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PersonalInformationDataSource> dataSourceProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  public ContactFormViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<PersonalInformationDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> dispatchersProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ContactFormViewModel get() {
    return new ContactFormViewModel(configRepositoryProvider.get(), dataSourceProvider.get(), dispatchersProvider.get());
  }

  public static ContactFormViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PersonalInformationDataSource> dataSourceProvider,
      Provider<CoroutineContextProvider> dispatchersProvider) {
    return new ContactFormViewModel_Factory(configRepositoryProvider, dataSourceProvider, dispatchersProvider);
  }
}
