/*
 * Builds RestaurantsSearchViewModel objects for Dagger from five providers. The configuration
 * repository and the coroutine context provider go to the constructor, and the three analytics
 * services are applied afterwards through BaseViewModel_MembersInjector. Each get() reads all five
 * providers again and returns a new view model.
 */
package com.telvinor.android.core.restaurants;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.repositories.CoroutineContextProvider;
import com.telvinor.android.repositories.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantsSearchViewModel_Factory implements
        Factory<RestaurantsSearchViewModel> {
    /**
     * get() reads these two providers in this order and passes their results positionally to
     * newInstance.
     */
    private final Provider<ConfigRepository> configRepositoryProvider;

    private final Provider<CoroutineContextProvider> dispatchersProvider;

    /**
     * These are not constructor arguments and are used only in the step of get() that runs after
     * construction.
     */
    private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

    private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

    private final Provider<TrackingManager> trackingManagerProvider;

    /**
     * Only stores the providers, so no dependency is built until get() is called.
     */
    public RestaurantsSearchViewModel_Factory(
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<CoroutineContextProvider> dispatchersProvider,
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
        this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    @Override
    public RestaurantsSearchViewModel get() {
        // configRepositoryProvider is queried before dispatchersProvider because Java evaluates
        // arguments left to right. A throw from either leaves no view model.
        RestaurantsSearchViewModel instance =
                newInstance(configRepositoryProvider.get(), dispatchersProvider.get());
        // This runs after the constructor returns, so the constructor cannot receive these
        // managers from this factory. A failure here means the built object is never returned.
        BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
        BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
        BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
        return instance;
    }

    /**
     * Makes a new factory on every call, with the same argument order as the constructor.
     */
    public static RestaurantsSearchViewModel_Factory create(
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<CoroutineContextProvider> dispatchersProvider,
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        return new RestaurantsSearchViewModel_Factory(configRepositoryProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
    }

    /**
     * Builds the view model from resolved objects without the analytics managers, which this
     * method never sets.
     */
    public static RestaurantsSearchViewModel newInstance(ConfigRepository configRepository,
                                                         CoroutineContextProvider dispatchers) {
        return new RestaurantsSearchViewModel(configRepository, dispatchers);
    }
}
