/*
 * Builds MenuViewModel objects for Dagger from twelve providers. Nine of them feed the constructor
 * through newInstance. The last three (the analytics title, screen name and tracking services) are
 * passed to BaseViewModel_MembersInjector once the object exists. Every get() queries all twelve
 * providers again and returns a new view model; the factory holds no state beyond its providers.
 * create() is a static shorthand for the constructor, and newInstance lets callers build the view
 * model from resolved objects.
 */
package com.telvinor.android.core.menu;

import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.repositories.CoroutineContextProvider;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.repositories.time.ServerTimeRepository;
import com.telvinor.android.usecase.GetImpressum;
import com.telvinor.android.usecase.GetMenuAndRestaurant;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
    /**
     * The nine providers from here through dispatchersProvider are read in this order inside get()
     * and passed positionally to newInstance.
     */
    private final Provider<ConfigRepository> configRepositoryProvider;

    private final Provider<GetImpressum> getImpressumProvider;

    private final Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider;

    private final Provider<RestaurantRepository> restaurantRepositoryProvider;

    private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

    private final Provider<GetOrderFlow> getOrderFlowProvider;

    private final Provider<GetOrderMode> getOrderModeProvider;

    /**
     * AnalyticsDeliveryTypeMapper is a constructor argument here, not one of the three members
     * supplied after construction, so it is fixed when the view model is built.
     */
    private final Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider;

    private final Provider<CoroutineContextProvider> dispatchersProvider;

    /**
     * These are kept apart from the constructor arguments. Both get() and
     * MenuViewModel_MembersInjector use these three types in the step after construction.
     */
    private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

    private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

    private final Provider<TrackingManager> trackingManagerProvider;

    /**
     * Only stores the providers; no dependency is built until get() runs.
     */
    public MenuViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
                                 Provider<GetImpressum> getImpressumProvider,
                                 Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
                                 Provider<RestaurantRepository> restaurantRepositoryProvider,
                                 Provider<ServerTimeRepository> serverTimeRepositoryProvider,
                                 Provider<GetOrderFlow> getOrderFlowProvider,
                                 Provider<GetOrderMode> getOrderModeProvider,
                                 Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
                                 Provider<CoroutineContextProvider> dispatchersProvider,
                                 Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
                                 Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
                                 Provider<TrackingManager> trackingManagerProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.getImpressumProvider = getImpressumProvider;
        this.getMenuAndRestaurantProvider = getMenuAndRestaurantProvider;
        this.restaurantRepositoryProvider = restaurantRepositoryProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.getOrderFlowProvider = getOrderFlowProvider;
        this.getOrderModeProvider = getOrderModeProvider;
        this.analyticsDeliveryTypeMapperProvider = analyticsDeliveryTypeMapperProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
        this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    @Override
    public MenuViewModel get() {
        // Arguments are evaluated left to right, so the providers are queried in field order. A
        // provider that throws stops the build before any view model exists and leaves the later
        // providers untouched.
        MenuViewModel instance =
                newInstance(configRepositoryProvider.get(), getImpressumProvider.get(), getMenuAndRestaurantProvider.get(), restaurantRepositoryProvider.get(), serverTimeRepositoryProvider.get(), getOrderFlowProvider.get(), getOrderModeProvider.get(), analyticsDeliveryTypeMapperProvider.get(), dispatchersProvider.get());
        // This happens after construction, so the constructor gets no analytics managers from this
        // factory. A failure here means the new view model is never returned, and the managers
        // passed before the failure are not taken back.
        BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
        BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
        BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
        return instance;
    }

    /**
     * Each call makes a separate factory and passes the arguments to the constructor in the same
     * order.
     */
    public static MenuViewModel_Factory create(
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<GetImpressum> getImpressumProvider,
            Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
            Provider<RestaurantRepository> restaurantRepositoryProvider,
            Provider<ServerTimeRepository> serverTimeRepositoryProvider,
            Provider<GetOrderFlow> getOrderFlowProvider,
            Provider<GetOrderMode> getOrderModeProvider,
            Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
            Provider<CoroutineContextProvider> dispatchersProvider,
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        return new MenuViewModel_Factory(configRepositoryProvider, getImpressumProvider, getMenuAndRestaurantProvider, restaurantRepositoryProvider, serverTimeRepositoryProvider, getOrderFlowProvider, getOrderModeProvider, analyticsDeliveryTypeMapperProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
    }

    /**
     * Works without Dagger on objects that are already resolved. getOrderFlow and getOrderMode
     * share a line but still sit sixth and seventh, which matches the order of the MenuViewModel
     * constructor call below. The three analytics managers are not set here.
     */
    public static MenuViewModel newInstance(ConfigRepository configRepository,
                                            GetImpressum getImpressum,
                                            GetMenuAndRestaurant getMenuAndRestaurant,
                                            RestaurantRepository restaurantRepository,
                                            ServerTimeRepository serverTimeRepository,
                                            GetOrderFlow getOrderFlow, GetOrderMode getOrderMode,
                                            AnalyticsDeliveryTypeMapper analyticsDeliveryTypeMapper,
                                            CoroutineContextProvider dispatchers) {
        return new MenuViewModel(configRepository, getImpressum, getMenuAndRestaurant, restaurantRepository, serverTimeRepository, getOrderFlow, getOrderMode, analyticsDeliveryTypeMapper, dispatchers);
    }
}
