/*
 * Dagger binding for ActivityLifecycleCallback, keyed by its class name for provision and members
 * injection, that builds instances through get().
 */
package com.taltedex.acid.presentation.views.activities.callbacks;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ActivityLifecycleCallback$$InjectAdapter extends Binding<ActivityLifecycleCallback> implements Provider<ActivityLifecycleCallback> {
  public ActivityLifecycleCallback$$InjectAdapter() {
    // The false singleton flag means each get() call returns a new callback.
    super("com.taltedex.acid.presentation.views.activities.callbacks.ActivityLifecycleCallback", "members/com.taltedex.acid.presentation.views.activities.callbacks.ActivityLifecycleCallback", false, ActivityLifecycleCallback.class);
  }

  @Override public ActivityLifecycleCallback get() {
    // Uses the no-argument constructor; no members are injected.
    return new ActivityLifecycleCallback();
  }
}
