/*
 * Each static method assigns one lateinit analytics field straight onto the given view model
 * without looking at an earlier value, so a second call overwrites the first. A field read before
 * its setter has run throws UninitializedPropertyAccessException. The private constructor leaves
 * the class usable only through these static methods.
 */
package com.telvinor.android.core;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;

/**
 * Sets the three analytics fields BaseViewModel declares; the view models' factories and members
 * injectors call these after construction.
 */
public final class BaseViewModel_MembersInjector {
  private BaseViewModel_MembersInjector() {
  }

  public static void injectAnalyticsTitleManager(BaseViewModel instance,
      AnalyticsTitleManager analyticsTitleManager) {
    instance.analyticsTitleManager = analyticsTitleManager;
  }

  public static void injectAnalyticsScreenNameManager(BaseViewModel instance,
      AnalyticsScreenNameManager analyticsScreenNameManager) {
    instance.analyticsScreenNameManager = analyticsScreenNameManager;
  }

  public static void injectTrackingManager(BaseViewModel instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
