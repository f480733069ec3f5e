/*
 * Contract for objects exposing an Rx subject carrying untyped events.
 */
package com.taltedex.acid.presentation.views.activities.callbacks;

import rx.subjects.Subject;

public interface LifecycleCallback {

    Subject<Object, Object> get();

}
