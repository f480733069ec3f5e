package com.taltedex.acid.domain.usecases.checkout.validation.validators;

import com.taltedex.acid.utils.StringUtils;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link PhoneValidator}.
 */
public final class PhoneValidator$$InjectAdapter extends Binding<PhoneValidator> implements Provider<PhoneValidator> {
    private Binding<StringUtils> stringUtils;
    private Binding<DigitsRangeValidator> digitsRangeValidator;

    /**
     * Creates a new binding to {@link PhoneValidator}.
     */
    public PhoneValidator$$InjectAdapter() {
        // Keys are the fully qualified class name and must follow any rename. False means each
        // get() creates a new PhoneValidator.
        super("com.taltedex.acid.domain.usecases.checkout.validation.validators.PhoneValidator", "members/com.taltedex.acid.domain.usecases.checkout.validation.validators.PhoneValidator", false, PhoneValidator.class);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker
     *            linker to request bindings from.
     */
    @Override
    public void attach(Linker linker) {
        // Both bindings must be attached before get(), which reads them without a null check.
        stringUtils = (Binding<StringUtils>) linker.requestBinding("com.taltedex.acid.utils.StringUtils", PhoneValidator.class, getClass().getClassLoader());
        digitsRangeValidator = (Binding<DigitsRangeValidator>) linker.requestBinding("com.taltedex.acid.domain.usecases.checkout.validation.validators.DigitsRangeValidator", PhoneValidator.class, getClass().getClassLoader());
    }

    /**
     * Adds the binding's dependencies to the provided set.
     *
     * @param getBindings
     *            {@link Binding} set to contribute this binding's dependencies to.
     * @param injectMembersBindings
     *            {@link Binding} set to contribute this binding's dependencies for members injection to.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor dependencies only; the members-injection set gets nothing.
        getBindings.add(stringUtils);
        getBindings.add(digitsRangeValidator);
    }

    @Override
    public PhoneValidator get() {
        // Argument order must match the PhoneValidator constructor: StringUtils first, then
        // DigitsRangeValidator.
        return new PhoneValidator(stringUtils.get(), digitsRangeValidator.get());
    }
}
