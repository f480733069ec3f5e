package com.taltedex.acid.domain.usecases.checkout.validation.validators;

import com.taltedex.acid.utils.StringUtils;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link NameValidator}.
 */
public final class NameValidator$$InjectAdapter extends Binding<NameValidator> implements Provider<NameValidator> {
    private Binding<StringUtils> stringUtils;

    /**
     * Creates a new binding to {@link NameValidator}.
     */
    public NameValidator$$InjectAdapter() {
        // Keys are the fully qualified class name and must change with any rename. False means not
        // singleton, so each get() builds a new validator.
        super("com.taltedex.acid.domain.usecases.checkout.validation.validators.NameValidator", "members/com.taltedex.acid.domain.usecases.checkout.validation.validators.NameValidator", false, NameValidator.class);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker
     *            linker to request bindings from.
     */
    @Override
    public void attach(Linker linker) {
        // Must run before get(), which reads this binding and would find it null otherwise.
        stringUtils = (Binding<StringUtils>) linker.requestBinding("com.taltedex.acid.utils.StringUtils", NameValidator.class, getClass().getClassLoader());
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
        // Only the constructor needs a dependency, so nothing goes into the members set.
        getBindings.add(stringUtils);
    }

    @Override
    public NameValidator get() {
        return new NameValidator(stringUtils.get());
    }
}
