/*
 * Applies the three analytics services to a SuccessPageViewModel that already exists, using the
 * same three calls that SuccessPageViewModel_Factory.get() makes after construction. The providers
 * are kept from construction onward and queried again on every injectMembers call. Repeated calls
 * therefore hand over whatever the providers return at that moment.
 */
package com.telvinor.android.core.successpage;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.core.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessPageViewModel_MembersInjector implements MembersInjector<SuccessPageViewModel> {
    private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

    private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

    private final Provider<TrackingManager> trackingManagerProvider;

    /**
     * Only stores the providers; none is read until injectMembers runs.
     */
    public SuccessPageViewModel_MembersInjector(
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
        this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    /**
     * Declared to return the MembersInjector interface type, and builds a new injector on each
     * call.
     */
    public static MembersInjector<SuccessPageViewModel> create(
            Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
            Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
            Provider<TrackingManager> trackingManagerProvider) {
        return new SuccessPageViewModel_MembersInjector(analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
    }

    @Override
    public void injectMembers(SuccessPageViewModel instance) {
        // The order is title, screen name, tracking, and each provider is read once per call. If
        // one throws, the call ends, and the managers already handed over are not undone.
        BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
        BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
        BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    }
}
