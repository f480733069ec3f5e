/*
 * Fills the dependency fields of a MenuCardContent through Dagger's MembersInjector contract. Nine
 * providers are captured at construction or through create. Each call to injectMembers takes one
 * object from every provider. Five of them go into fields that belong to TakeawayContent, written
 * through TakeawayContent_MembersInjector's static setters. The remaining four go into fields
 * declared on MenuCardContent, written through this class's own setters. The injector keeps
 * nothing but the final provider references, so a single instance can inject many fragments.
 */
package com.telvinor.android.activity.content;

import androidx.lifecycle.ViewModelProvider;

import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.di.factories.ViewModelInjectionFactory;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.restaurant.RestaurantListRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.repositories.selectedlocation.repository.SelectedLocationRepository;
import com.telvinor.android.repositories.time.ServerTimeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuCardContent_MembersInjector implements MembersInjector<MenuCardContent> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<RestaurantListRepository> restaurantListRepositoryProvider;

  private final Provider<SelectedLocationRepository> selectedLocationRepositoryProvider;

  /**
   * Supplies the ViewModelInjectionFactory that goes into the TakeawayContent field set by
   * injectViewModelFactory; it is separate from factoryProvider below, whose
   * ViewModelProvider.Factory goes into MenuCardContent's own factory field.
   */
  private final Provider<ViewModelInjectionFactory> viewModelFactoryProvider;

  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Supplies the factory field on MenuCardContent; because its type differs from
   * viewModelFactoryProvider's, the compiler rejects swapping the two in the constructor or in
   * create.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs, so
   * building the injector creates no repository or manager.
   */
  public MenuCardContent_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<RestaurantListRepository> restaurantListRepositoryProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<ViewModelInjectionFactory> viewModelFactoryProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.restaurantListRepositoryProvider = restaurantListRepositoryProvider;
    this.selectedLocationRepositoryProvider = selectedLocationRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, passing the nine providers to the
   * constructor in the same order.
   */
  public static MembersInjector<MenuCardContent> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<RestaurantListRepository> restaurantListRepositoryProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<ViewModelInjectionFactory> viewModelFactoryProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MenuCardContent_MembersInjector(configRepositoryProvider, restaurantRepositoryProvider, restaurantListRepositoryProvider, selectedLocationRepositoryProvider, viewModelFactoryProvider, serverTimeRepositoryProvider, analyticsTitleManagerProvider, trackingManagerProvider, factoryProvider);
  }

  /**
   * The five TakeawayContent fields are written before the four MenuCardContent fields. If a
   * provider throws, the exception propagates and every field after it is left unset, so a partly
   * injected fragment is possible.
   */
  @Override
  public void injectMembers(MenuCardContent instance) {
    TakeawayContent_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    TakeawayContent_MembersInjector.injectRestaurantRepository(instance, restaurantRepositoryProvider.get());
    TakeawayContent_MembersInjector.injectRestaurantListRepository(instance, restaurantListRepositoryProvider.get());
    TakeawayContent_MembersInjector.injectSelectedLocationRepository(instance, selectedLocationRepositoryProvider.get());
    TakeawayContent_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The setters below are this class's own and target fields declared on MenuCardContent itself.
    injectServerTimeRepository(instance, serverTimeRepositoryProvider.get());
    injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Each setter assigns straight to a field of the fragment, so that field must be visible from
   * this package; being public and static, a setter can set one field alone, the way the calls
   * above use TakeawayContent_MembersInjector. No null check is made, and a null argument is
   * stored as it is.
   */
  public static void injectServerTimeRepository(MenuCardContent instance,
      ServerTimeRepository serverTimeRepository) {
    instance.serverTimeRepository = serverTimeRepository;
  }

  public static void injectAnalyticsTitleManager(MenuCardContent instance,
      AnalyticsTitleManager analyticsTitleManager) {
    instance.analyticsTitleManager = analyticsTitleManager;
  }

  public static void injectTrackingManager(MenuCardContent instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  /**
   * Last setter; adding a field to MenuCardContent needs a matching provider field, a constructor
   * and create parameter, a call in injectMembers and a setter like this one.
   */
  public static void injectFactory(MenuCardContent instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
