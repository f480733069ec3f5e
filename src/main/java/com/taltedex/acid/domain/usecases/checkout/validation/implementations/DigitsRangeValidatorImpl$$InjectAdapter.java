/*
 * Dagger binding that supplies DigitsRangeValidatorImpl with no dependencies to link, so it needs
 * no attach or getDependencies overrides.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binding<DigitsRangeValidatorImpl>} that creates new instances via the default constructor.
 */
public final class DigitsRangeValidatorImpl$$InjectAdapter extends Binding<DigitsRangeValidatorImpl> implements Provider<DigitsRangeValidatorImpl> {

  public DigitsRangeValidatorImpl$$InjectAdapter() {
    // Keys are the class name and its "members/" form; false makes the binding unscoped.
    super("com.taltedex.acid.domain.usecases.checkout.validation.implementations.DigitsRangeValidatorImpl", "members/com.taltedex.acid.domain.usecases.checkout.validation.implementations.DigitsRangeValidatorImpl", false, com.taltedex.acid.domain.usecases.checkout.validation.implementations.DigitsRangeValidatorImpl.class);
  }

  @Override
  public DigitsRangeValidatorImpl get() {
    // Each call returns a fresh instance, because the binding is not a singleton.
    return new com.taltedex.acid.domain.usecases.checkout.validation.implementations.DigitsRangeValidatorImpl();
  }

}
