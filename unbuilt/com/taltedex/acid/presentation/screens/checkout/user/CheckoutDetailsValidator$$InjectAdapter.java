/*
 * Supplies CheckoutDetailsValidator instances to a Dagger object graph. attach asks the linker for
 * one binding per constructor parameter. getDependencies reports those six bindings so the graph
 * can check and link them. get builds a validator from their current values, so attach must run
 * before get, or the binding fields are still null.
 */
package com.taltedex.acid.presentation.screens.checkout.user;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.users.UpdateUserPhoneNumber;
import com.taltedex.acid.utils.rx.ThreadTransformer;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CheckoutDetailsValidator$$InjectAdapter extends Binding<CheckoutDetailsValidator>
        implements Provider<CheckoutDetailsValidator> {
    private Binding<CheckoutUserDetails.ViewValidationErrors> view;
    private Binding<Validator> nameValidator;
    private Binding<Validator> emailValidator;
    private Binding<Validator> phoneValidator;
    private Binding<UpdateUserPhoneNumber> updateUserPhoneNumber;
    private Binding<ThreadTransformer> threadTransformer;

    public CheckoutDetailsValidator$$InjectAdapter() {
        // Passes the provider key, the members-injection key, false for not a singleton, and the
        // class that requires the binding; because of false, each get call builds a fresh
        // validator.
        super("com.taltedex.acid.presentation.screens.checkout.user.CheckoutDetailsValidator", "members/com.taltedex.acid.presentation.screens.checkout.user.CheckoutDetailsValidator", false, CheckoutDetailsValidator.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        view = (Binding<CheckoutUserDetails.ViewValidationErrors>) linker.requestBinding("com.taltedex.acid.presentation.screens.checkout.user.CheckoutUserDetails$ViewValidationErrors", CheckoutDetailsValidator.class, getClass().getClassLoader());
        // The qualifier annotation is part of the key, so the three Validator bindings resolve to
        // separate Name, Email and Phone providers although they share one type.
        nameValidator = (Binding<Validator>) linker.requestBinding("@com.taltedex.acid.domain.usecases.checkout.validation.validators.Name()/com.taltedex.acid.domain.usecases.checkout.validation.Validator", CheckoutDetailsValidator.class, getClass().getClassLoader());
        emailValidator = (Binding<Validator>) linker.requestBinding("@com.taltedex.acid.domain.usecases.checkout.validation.validators.Email()/com.taltedex.acid.domain.usecases.checkout.validation.Validator", CheckoutDetailsValidator.class, getClass().getClassLoader());
        phoneValidator = (Binding<Validator>) linker.requestBinding("@com.taltedex.acid.domain.usecases.checkout.validation.validators.Phone()/com.taltedex.acid.domain.usecases.checkout.validation.Validator", CheckoutDetailsValidator.class, getClass().getClassLoader());
        updateUserPhoneNumber = (Binding<UpdateUserPhoneNumber>) linker.requestBinding("com.taltedex.acid.domain.usecases.users.UpdateUserPhoneNumber", CheckoutDetailsValidator.class, getClass().getClassLoader());
        threadTransformer = (Binding<ThreadTransformer>) linker.requestBinding("com.taltedex.acid.utils.rx.ThreadTransformer", CheckoutDetailsValidator.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(view);
        getBindings.add(nameValidator);
        getBindings.add(emailValidator);
        getBindings.add(phoneValidator);
        getBindings.add(updateUserPhoneNumber);
        getBindings.add(threadTransformer);
    }

    @Override
    public CheckoutDetailsValidator get() {
        // The argument order must match the constructor: view, name, email and phone validators,
        // the phone-update use case, then the thread transformer.
        return new CheckoutDetailsValidator(view.get(), nameValidator.get(), emailValidator.get(), phoneValidator.get(), updateUserPhoneNumber.get(), threadTransformer.get());
    }

}
