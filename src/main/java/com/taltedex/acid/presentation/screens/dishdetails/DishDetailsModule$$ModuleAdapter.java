/*
 * Wires DishDetailsModule into Dagger 1's graph without reflection. getBindings registers two
 * provider bindings under string keys: one returns the module's view, and one passes a linked
 * DishDetailsPresenter through the module's presenter method. The linker calls attach on each
 * binding to resolve its dependencies before get is used. INJECTS names the members-injection key
 * of DishDetailsViewGroup that this module may serve.
 */
package com.taltedex.acid.presentation.screens.dishdetails;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link DishDetailsModule}, written by hand.
 */
public final class DishDetailsModule$$ModuleAdapter extends ModuleAdapter<DishDetailsModule> {
    private static final java.lang.Class<?>[] STATIC_INJECTIONS = new java.lang.Class<?>[] {
    };

    private static final java.lang.Class<?>[] INCLUDES = new java.lang.Class<?>[] {
    };

    /**
     * Keys follow Dagger 1's string format: a members/ prefix for members injection, and binary
     * class names with $ for nested types, as in the keys registered by getBindings.
     */
    private static final String[] INJECTS = new String[] {
            "members/com.taltedex.acid.presentation.screens.dishdetails.DishDetailsViewGroup",
    };

    public DishDetailsModule$$ModuleAdapter() {
        // No overrides, no included modules, complete graph, not a library module.
        super(DishDetailsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override
    public void getBindings(BindingsGroup bindings, DishDetailsModule module) {
        bindings.contributeProvidesBinding("com.taltedex.acid.presentation.screens.dishdetails.DishDetails$Presenter", new ProvidesDishDetailsPresenterProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.taltedex.acid.presentation.screens.dishdetails.DishDetails$View", new ProvidesDishDetailsViewProvidesAdapter(module));
    }

    /**
     * A {@link dagger.internal.ProvidesBinding} for the {@link DishDetails.Presenter}.
     */
    public static final class ProvidesDishDetailsPresenterProvidesAdapter extends ProvidesBinding<DishDetails.Presenter> implements Provider<DishDetails.Presenter> {
        private final DishDetailsModule module;
        private Binding<DishDetailsPresenter> presenter;

        public ProvidesDishDetailsPresenterProvidesAdapter(DishDetailsModule module) {
            // The true marks the binding as a singleton, matching @Singleton on the module method;
            // the last two arguments name the module class and its providing method.
            super("com.taltedex.acid.presentation.screens.dishdetails.DishDetails$Presenter", true, "com.taltedex.acid.presentation.screens.dishdetails.DishDetailsModule", "providesDishDetailsPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // The presenter is requested by its class-name key; the linker finds or builds that
            // binding, for example from DishDetailsPresenter's @Inject constructor.
            presenter = (Binding<DishDetailsPresenter>) linker.requestBinding("com.taltedex.acid.presentation.screens.dishdetails.DishDetailsPresenter", DishDetailsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reporting the presenter binding here lets the graph link and check it together with
            // this binding.
            getBindings.add(presenter);
        }

        @Override
        public DishDetails.Presenter get() {
            // Each call takes a presenter from the linked binding and hands it through the module
            // method, which returns it unchanged.
            return module.providesDishDetailsPresenter(presenter.get());
        }
    }

    /**
     * A {@link dagger.internal.ProvidesBinding} for the {@link DishDetails.View}.
     */
    public static final class ProvidesDishDetailsViewProvidesAdapter extends ProvidesBinding<DishDetails.View> implements Provider<DishDetails.View> {
        private final DishDetailsModule module;

        public ProvidesDishDetailsViewProvidesAdapter(DishDetailsModule module) {
            super("com.taltedex.acid.presentation.screens.dishdetails.DishDetails$View", true, "com.taltedex.acid.presentation.screens.dishdetails.DishDetailsModule", "providesDishDetailsView");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public DishDetails.View get() {
            // Returns the view the module was constructed with.
            return module.providesDishDetailsView();
        }
    }
}
