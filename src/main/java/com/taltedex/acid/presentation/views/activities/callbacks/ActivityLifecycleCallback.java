/*
 * Wraps one PublishSubject per instance, exposed through get() for emitting and subscribing.
 */
package com.taltedex.acid.presentation.views.activities.callbacks;

import javax.inject.Inject;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ActivityLifecycleCallback implements LifecycleCallback {

    /**
     * A PublishSubject replays nothing, so late subscribers miss earlier events.
     */
    private final PublishSubject<Object> mSubject = PublishSubject.create();

    @Inject
    public ActivityLifecycleCallback() {
    }

    @Override
    public Subject<Object, Object> get() {
        return mSubject;
    }
}
