/*
 * Registers PreOrderTimeSelectionModule with the dependency graph. It declares which type the
 * module members-injects and contributes two provider bindings, keyed by the binary names of the
 * nested PreOrderTimeSelection.View and Presenter interfaces. Each provider binding holds the
 * module instance and calls the matching module method in get(). The presenter binding first
 * resolves the concrete PreOrderTimeSelectionPresenter through the linker in attach(), so attach
 * must run before get.
 */
package com.taltedex.acid.presentation.screens.checkout.payment;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link PreOrderTimeSelectionModule}.
 */
public final class PreOrderTimeSelectionModule$$ModuleAdapter extends ModuleAdapter<PreOrderTimeSelectionModule> {
    /**
     * This array and the includes array are empty because the module declares neither static
     * injections nor included modules.
     */
    private static final java.lang.Class<?>[] STATIC_INJECTIONS = new java.lang.Class<?>[] {
    };

    private static final java.lang.Class<?>[] INCLUDES = new java.lang.Class<?>[] {
    };

    /**
     * Members-injection key for PreorderTimeSelector, matching the injects entry on the module
     * annotation.
     */
    private static final String[] INJECTS = new String[] {
            "members/com.taltedex.acid.presentation.screens.checkout.payment.PreorderTimeSelector",
    };

    public PreOrderTimeSelectionModule$$ModuleAdapter() {
        super(PreOrderTimeSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    /**
     * Adds all of the provides methods from {@link PreOrderTimeSelectionModule} to {@code bindings}.
     *
     * @param bindings
     *            The collection of {@link dagger.internal.Binding}s to contribute to.
     *
     * @param module
     *            The {@link PreOrderTimeSelectionModule} instance backing the provides bindings.
     */
    @Override
    public void getBindings(BindingsGroup bindings, PreOrderTimeSelectionModule module) {
        // Keys use $ for nested types, so they must match the binary names the linker asks for.
        bindings.contributeProvidesBinding("com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelection$Presenter", new ProvidesPreOrderTimeSelectorPresenterProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelection$View", new ProvidesPreOrderTimeSelectorViewProvidesAdapter(module));
    }

    /**
     * A {@link dagger.internal.ProvidesBinding} for the {@link com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelection$Presenter}.
     */
    public static final class ProvidesPreOrderTimeSelectorPresenterProvidesAdapter extends ProvidesBinding<PreOrderTimeSelection.Presenter> implements Provider<PreOrderTimeSelection.Presenter> {
        private final PreOrderTimeSelectionModule module;
        private Binding<com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelectionPresenter> presenter;

        public ProvidesPreOrderTimeSelectorPresenterProvidesAdapter(PreOrderTimeSelectionModule module) {
            // The true flag marks the binding as a singleton, matching @Singleton on the module
            // method; the last two strings name the module class and the method that get() calls.
            super("com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelection$Presenter", true, "com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelectionModule", "providesPreOrderTimeSelectorPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the concrete presenter class rather than the interface, so the graph must
            // be able to build PreOrderTimeSelectionPresenter.
            presenter = (Binding<com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelectionPresenter>) linker.requestBinding("com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelectionPresenter", PreOrderTimeSelectionModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declares the concrete presenter as this binding's only dependency.
            getBindings.add(presenter);
        }

        @Override
        public PreOrderTimeSelection.Presenter get() {
            // Returns whatever the module hands back, which is the resolved presenter itself.
            return module.providesPreOrderTimeSelectorPresenter(presenter.get());
        }

    }

    /**
     * A {@link dagger.internal.ProvidesBinding} for the {@link com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelection$View}.
     */
    public static final class ProvidesPreOrderTimeSelectorViewProvidesAdapter extends ProvidesBinding<PreOrderTimeSelection.View> implements Provider<PreOrderTimeSelection.View> {
        /**
         * Has no linker dependencies, so attach and getDependencies keep their base behaviour.
         */
        private final PreOrderTimeSelectionModule module;

        public ProvidesPreOrderTimeSelectorViewProvidesAdapter(PreOrderTimeSelectionModule module) {
            super("com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelection$View", true, "com.taltedex.acid.presentation.screens.checkout.payment.PreOrderTimeSelectionModule", "providesPreOrderTimeSelectorView");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public PreOrderTimeSelection.View get() {
            // Returns the view instance the module was constructed with.
            return module.providesPreOrderTimeSelectorView();
        }

    }
}
