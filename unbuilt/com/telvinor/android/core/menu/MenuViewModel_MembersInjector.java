/*
 * Gives a MenuViewModel that already exists the three analytics services that
 * MenuViewModel_Factory otherwise applies after construction. The injector keeps its providers for
 * its whole life and queries each one again on every injectMembers call. Repeated calls therefore
 * hand over whatever the providers return at that moment.
 */
package com.telvinor.android.core.menu;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.core.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuViewModel_MembersInjector implements MembersInjector<MenuViewModel> {
    private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

    private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

    private final Provider<TrackingManager> trackingManagerProvider;

    /**
     * Only stores the providers; none is read here.
     */
    public MenuViewModel_MembersInjector(
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
        this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    /**
     * Declared as MembersInjector so callers depend only on the interface, and builds a new
     * injector on each call.
     */
    public static MembersInjector<MenuViewModel> create(
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        return new MenuViewModel_MembersInjector(analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
    }

    @Override
    public void injectMembers(MenuViewModel instance) {
        // Uses the same order and calls as MenuViewModel_Factory.get(): title, screen name,
        // tracking. A provider that throws ends the call, and the managers handed over before it
        // are not undone.
        BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
        BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
        BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    }
}
