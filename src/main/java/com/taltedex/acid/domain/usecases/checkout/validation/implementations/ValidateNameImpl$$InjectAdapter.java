/*
 * Dagger binding that builds ValidateNameImpl from a Validator bound under the Name qualifier.
 * attach resolves that qualified binding, getDependencies reports it for linking, and get
 * constructs the use case around the validator the binding supplies, so get must follow attach.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ValidateNameImpl>} that links the {@code @Name} validator
 * and creates new instances via the {@code @Inject} constructor.
 */
public final class ValidateNameImpl$$InjectAdapter extends Binding<ValidateNameImpl> implements Provider<ValidateNameImpl> {
  /**
   * Qualified Validator binding; null before attach.
   */
  private Binding<Validator> validator;

  public ValidateNameImpl$$InjectAdapter() {
    super("com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl", "members/com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl", false, com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The "@...Name()/" key prefix picks the Validator bound with the Name qualifier, not the
    // Email or Phone one.
    validator = (Binding<Validator>) linker.requestBinding("@com.taltedex.acid.domain.usecases.checkout.validation.validators.Name()/com.taltedex.acid.domain.usecases.checkout.validation.Validator", com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reported as a constructor dependency so the linker resolves it before get.
    getBindings.add(validator);
  }

  @Override
  public ValidateNameImpl get() {
    // No scoping, so a new ValidateNameImpl is built on every call.
    return new com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl(validator.get());

  }

}
