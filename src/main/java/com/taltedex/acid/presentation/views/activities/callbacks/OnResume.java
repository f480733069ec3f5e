/*
 * Runtime-retained injection qualifier that separates bindings sharing one type.
 */
package com.taltedex.acid.presentation.views.activities.callbacks;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OnResume {
}
