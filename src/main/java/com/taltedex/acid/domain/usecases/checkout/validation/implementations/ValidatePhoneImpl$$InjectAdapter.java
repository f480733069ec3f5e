/*
 * Dagger binding that builds ValidatePhoneImpl from a Validator bound under the Phone qualifier.
 * attach resolves the qualified binding, getDependencies reports it so linking completes, and get
 * then wraps the supplied validator in a new use case, so the three steps must run in that order.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ValidatePhoneImpl>} that links the {@code @Phone} validator
 * and creates new instances via the {@code @Inject} constructor.
 */
public final class ValidatePhoneImpl$$InjectAdapter extends Binding<ValidatePhoneImpl> implements Provider<ValidatePhoneImpl> {
  /**
   * Qualified Validator binding, assigned in attach and null before it.
   */
  private Binding<Validator> validator;

  public ValidatePhoneImpl$$InjectAdapter() {
    super("com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl", "members/com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl", false, com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The "@...Phone()/" key prefix matches the Phone qualifier on the constructor parameter, so
    // only that Validator binding is used.
    validator = (Binding<Validator>) linker.requestBinding("@com.taltedex.acid.domain.usecases.checkout.validation.validators.Phone()/com.taltedex.acid.domain.usecases.checkout.validation.Validator", com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed in getBindings because it feeds the constructor.
    getBindings.add(validator);
  }

  @Override
  public ValidatePhoneImpl get() {
    // Unscoped, so each call returns a new ValidatePhoneImpl.
    return new com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl(validator.get());

  }

}
