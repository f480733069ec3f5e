/*
 * Builds SuccessPageViewModel objects for Dagger from eleven providers. get() pulls eight
 * dependencies and passes them to the constructor through newInstance. It then fetches three
 * analytics services and passes each to BaseViewModel_MembersInjector for the new object. The
 * providers are stored once in the constructor and read on every get(), so each call makes a fresh
 * view model and queries every provider again. Whether a provider returns a shared or a new object
 * depends on its own binding. create() is a static shorthand for the constructor.
 */
package com.telvinor.android.core.successpage;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.dinein.SaveDineInOrder;
import com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData;
import com.telvinor.android.core.tipping.usecase.GetTippingAvailability;
import com.telvinor.android.repositories.CoroutineContextProvider;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.menu.MenuRepository;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessPageViewModel_Factory implements Factory<SuccessPageViewModel> {
    /**
     * get() reads these eight providers once for each view model it builds and passes their
     * results positionally to newInstance, in the order of these fields.
     */
    private final Provider<ConfigRepository> configRepositoryProvider;

    private final Provider<MenuRepository> menuRepositoryProvider;

    private final Provider<GetTippingAvailability> getTippingAvailabilityProvider;

    private final Provider<ClearCompletedOrderData> clearCompletedOrderDataProvider;

    private final Provider<SaveDineInOrder> saveDineInOrderProvider;

    private final Provider<GetOrderMode> getOrderModeProvider;

    private final Provider<GetOrderFlow> getOrderFlowProvider;

    private final Provider<CoroutineContextProvider> dispatchersProvider;

    /**
     * These three are not constructor arguments. get() applies them to the finished object, making
     * the same calls as SuccessPageViewModel_MembersInjector.
     */
    private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

    private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

    private final Provider<TrackingManager> trackingManagerProvider;

    /**
     * Only stores the providers and queries none of them. Building the factory therefore creates
     * no dependency, and a provider that would fail only fails later, inside get().
     */
    public SuccessPageViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
                                        Provider<MenuRepository> menuRepositoryProvider,
                                        Provider<GetTippingAvailability> getTippingAvailabilityProvider,
                                        Provider<ClearCompletedOrderData> clearCompletedOrderDataProvider,
                                        Provider<SaveDineInOrder> saveDineInOrderProvider,
                                        Provider<GetOrderMode> getOrderModeProvider,
                                        Provider<GetOrderFlow> getOrderFlowProvider,
                                        Provider<CoroutineContextProvider> dispatchersProvider,
                                        Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
                                        Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
                                        Provider<TrackingManager> trackingManagerProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.menuRepositoryProvider = menuRepositoryProvider;
        this.getTippingAvailabilityProvider = getTippingAvailabilityProvider;
        this.clearCompletedOrderDataProvider = clearCompletedOrderDataProvider;
        this.saveDineInOrderProvider = saveDineInOrderProvider;
        this.getOrderModeProvider = getOrderModeProvider;
        this.getOrderFlowProvider = getOrderFlowProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
        this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    @Override
    public SuccessPageViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried in field order. If
        // one throws, no view model is created and the later providers are never touched.
        SuccessPageViewModel instance =
                newInstance(configRepositoryProvider.get(), menuRepositoryProvider.get(), getTippingAvailabilityProvider.get(), clearCompletedOrderDataProvider.get(), saveDineInOrderProvider.get(), getOrderModeProvider.get(), getOrderFlowProvider.get(), dispatchersProvider.get());
        // This runs only after the constructor returns, so the view model's constructor cannot
        // receive these three managers from this factory. If one of these providers throws, the
        // built object is never returned, and the managers already passed to it are not taken
        // back.
        BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
        BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
        BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on every call and passes the arguments straight to the constructor in
     * the same order.
     */
    public static SuccessPageViewModel_Factory create(
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<MenuRepository> menuRepositoryProvider,
            Provider<GetTippingAvailability> getTippingAvailabilityProvider,
            Provider<ClearCompletedOrderData> clearCompletedOrderDataProvider,
            Provider<SaveDineInOrder> saveDineInOrderProvider,
            Provider<GetOrderMode> getOrderModeProvider,
            Provider<GetOrderFlow> getOrderFlowProvider,
            Provider<CoroutineContextProvider> dispatchersProvider,
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        return new SuccessPageViewModel_Factory(configRepositoryProvider, menuRepositoryProvider, getTippingAvailabilityProvider, clearCompletedOrderDataProvider, saveDineInOrderProvider, getOrderModeProvider, getOrderFlowProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
    }

    /**
     * Works on objects that are already resolved rather than on providers, so a view model can be
     * built without Dagger. The three analytics managers are not set here; get() and
     * SuccessPageViewModel_MembersInjector are the shown paths that supply them.
     */
    public static SuccessPageViewModel newInstance(ConfigRepository configRepository,
                                                   MenuRepository menuRepository,
                                                   GetTippingAvailability getTippingAvailability,
                                                   ClearCompletedOrderData clearCompletedOrderData,
                                                   SaveDineInOrder saveDineInOrder,
                                                   GetOrderMode getOrderMode,
                                                   GetOrderFlow getOrderFlow,
                                                   CoroutineContextProvider dispatchers) {
        return new SuccessPageViewModel(configRepository, menuRepository, getTippingAvailability, clearCompletedOrderData, saveDineInOrder, getOrderMode, getOrderFlow, dispatchers);
    }
}
