/*
 * Runtime-retained javax.inject qualifier with no members, used to tell apart bindings of one
 * type.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.validators;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Phone {
}
