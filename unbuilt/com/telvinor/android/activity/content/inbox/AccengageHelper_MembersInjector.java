/*
 * Assigns AccengageHelper's two package-private repository fields from providers. injectMembers
 * calls get() on each provider once per instance, config repository first and then user
 * repository, and passes the results to the static inject methods. Those static methods can also
 * be called on their own to set a single field directly. AccengageHelper's constructor triggers
 * this injection through the order-flow component, which is why both fields are set before any of
 * its methods run.
 */
package com.telvinor.android.activity.content.inbox;

import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccengageHelper_MembersInjector implements MembersInjector<AccengageHelper> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AccengageHelper_MembersInjector(Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AccengageHelper> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AccengageHelper_MembersInjector(configRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AccengageHelper instance) {
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectConfigRepository(AccengageHelper instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectUserRepository(AccengageHelper instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
