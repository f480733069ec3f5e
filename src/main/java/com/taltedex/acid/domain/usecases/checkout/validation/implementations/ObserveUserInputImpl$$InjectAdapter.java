/*
 * Dagger binding that builds ObserveUserInputImpl from the three field validators. The linker
 * first calls attach to resolve a binding for each validator interface, then getDependencies
 * reports them so they are linked, and only after that can get construct an instance by asking
 * each binding for its own value.
 */
package com.taltedex.acid.domain.usecases.checkout.validation.implementations;

import com.taltedex.acid.domain.usecases.checkout.validation.ValidateEmail;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidateName;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidatePhone;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ObserveUserInputImpl>} that links the constructor dependencies
 * and creates new instances via the {@code @Inject} constructor.
 */
public final class ObserveUserInputImpl$$InjectAdapter extends Binding<ObserveUserInputImpl> implements Provider<ObserveUserInputImpl> {
  /**
   * Resolved in attach; null until then, so get must not run before linking.
   */
  private Binding<ValidatePhone> validatePhone;
  private Binding<ValidateEmail> validateEmail;
  private Binding<ValidateName> validateName;

  /**
   * Not a singleton, so every get produces a new ObserveUserInputImpl with new validator instances
   * if those bindings are unscoped.
   */
  public ObserveUserInputImpl$$InjectAdapter() {
    super("com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl", "members/com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl", false, com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are the plain interface names with no qualifier, so whatever unqualified ValidatePhone,
    // ValidateEmail and ValidateName bindings exist are used.
    validatePhone = (Binding<ValidatePhone>) linker.requestBinding("com.taltedex.acid.domain.usecases.checkout.validation.ValidatePhone", com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl.class, getClass().getClassLoader());
    validateEmail = (Binding<ValidateEmail>) linker.requestBinding("com.taltedex.acid.domain.usecases.checkout.validation.ValidateEmail", com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl.class, getClass().getClassLoader());
    validateName = (Binding<ValidateName>) linker.requestBinding("com.taltedex.acid.domain.usecases.checkout.validation.ValidateName", com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are constructor dependencies, so they go in getBindings and none in
    // injectMembersBindings.
    getBindings.add(validatePhone);
    getBindings.add(validateEmail);
    getBindings.add(validateName);
  }

  @Override
  public ObserveUserInputImpl get() {
    // Argument order phone, email, name must match the constructor's parameter order.
    return new com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl(validatePhone.get(), validateEmail.get(), validateName.get());

  }

}
