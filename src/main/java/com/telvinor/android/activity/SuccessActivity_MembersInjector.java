/*
 * Fills the dependency fields of a SuccessActivity through Dagger's MembersInjector contract.
 * Twelve providers are captured once, by the constructor or by create, and each call to
 * injectMembers pulls one object from every provider and writes it into the activity. The four
 * fields that belong to BaseActivity are set first, through BaseActivity_MembersInjector's static
 * setters. The eight fields declared on SuccessActivity follow, through this class's own static
 * setters. The only state is the final provider references, so one injector can serve any number
 * of activities.
 */
package com.telvinor.android.activity;

import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.di.factories.ViewModelInjectionFactory;
import com.telvinor.android.notification.NotificationHelper;
import com.telvinor.android.repositories.basket.BasketRepository;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.selectedlocation.repository.SelectedLocationRepository;
import com.telvinor.android.repositories.time.ServerTimeRepository;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessActivity_MembersInjector implements MembersInjector<SuccessActivity> {
  /**
   * Each provider field matches one constructor parameter and is read on every injectMembers call,
   * so whether two activities receive the same object depends on how that provider was bound, not
   * on this class.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ClientIdsRepository> clientIdsRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<ViewModelInjectionFactory> factoryProvider;

  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  private final Provider<AnalyticsPaymentMethodMapper> paymentMethMapperProvider;

  private final Provider<SelectedLocationRepository> selectedLocationRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<AnalyticsDeliveryTypeMapper> deliveryTypeMapperProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs;
   * every parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong object.
   */
  public SuccessActivity_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<ViewModelInjectionFactory> factoryProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<AnalyticsPaymentMethodMapper> paymentMethMapperProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnalyticsDeliveryTypeMapper> deliveryTypeMapperProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientIdsRepositoryProvider = clientIdsRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.factoryProvider = factoryProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
    this.paymentMethMapperProvider = paymentMethMapperProvider;
    this.selectedLocationRepositoryProvider = selectedLocationRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.deliveryTypeMapperProvider = deliveryTypeMapperProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface and forwards its twelve arguments to the
   * constructor in the same order.
   */
  public static MembersInjector<SuccessActivity> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<ViewModelInjectionFactory> factoryProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<AnalyticsPaymentMethodMapper> paymentMethMapperProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnalyticsDeliveryTypeMapper> deliveryTypeMapperProvider) {
    return new SuccessActivity_MembersInjector(configRepositoryProvider, userRepositoryProvider, clientIdsRepositoryProvider, notificationHelperProvider, factoryProvider, analyticsTitleManagerProvider, trackingManagerProvider, serverTimeRepositoryProvider, paymentMethMapperProvider, selectedLocationRepositoryProvider, basketRepositoryProvider, deliveryTypeMapperProvider);
  }

  /**
   * Superclass fields are written before subclass fields, so the BaseActivity part is complete
   * before any SuccessActivity field is set; if a provider throws, the exception propagates and
   * every field after it stays unset.
   */
  @Override
  public void injectMembers(SuccessActivity instance) {
    BaseActivity_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectClientIdsRepository(instance, clientIdsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
    // From here on the setters are this class's own and target fields declared on SuccessActivity
    // itself.
    injectFactory(instance, factoryProvider.get());
    injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectServerTimeRepository(instance, serverTimeRepositoryProvider.get());
    injectPaymentMethMapper(instance, paymentMethMapperProvider.get());
    injectSelectedLocationRepository(instance, selectedLocationRepositoryProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectDeliveryTypeMapper(instance, deliveryTypeMapperProvider.get());
  }

  /**
   * Each setter assigns directly to a field of the activity, so that field must be visible from
   * this package; no null check is made, and a null argument is stored as it is.
   */
  public static void injectFactory(SuccessActivity instance, ViewModelInjectionFactory factory) {
    instance.factory = factory;
  }

  public static void injectAnalyticsTitleManager(SuccessActivity instance,
      AnalyticsTitleManager analyticsTitleManager) {
    instance.analyticsTitleManager = analyticsTitleManager;
  }

  public static void injectTrackingManager(SuccessActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectServerTimeRepository(SuccessActivity instance,
      ServerTimeRepository serverTimeRepository) {
    instance.serverTimeRepository = serverTimeRepository;
  }

  public static void injectPaymentMethMapper(SuccessActivity instance,
      AnalyticsPaymentMethodMapper paymentMethMapper) {
    instance.paymentMethMapper = paymentMethMapper;
  }

  public static void injectSelectedLocationRepository(SuccessActivity instance,
      SelectedLocationRepository selectedLocationRepository) {
    instance.selectedLocationRepository = selectedLocationRepository;
  }

  public static void injectBasketRepository(SuccessActivity instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectDeliveryTypeMapper(SuccessActivity instance,
      AnalyticsDeliveryTypeMapper deliveryTypeMapper) {
    // Adding a field to SuccessActivity needs a matching provider field, a constructor and create
    // parameter, a call in injectMembers and a setter like this one.
    instance.deliveryTypeMapper = deliveryTypeMapper;
  }
}
