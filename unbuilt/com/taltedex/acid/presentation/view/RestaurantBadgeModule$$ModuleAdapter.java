/*
 * Registers RestaurantBadgeModule's two provider methods with Dagger's runtime graph: getBindings
 * adds one binding per interface key, and each binding wraps the same module instance. Dagger
 * calls attach on each binding to look up the binding of the concrete Lieferheld class it depends
 * on and reports it through getDependencies. get then passes that dependency's instance to the
 * module method, which hands it back as the interface type. attach must run before get, since the
 * dependency field is null until then.
 */
package com.taltedex.acid.presentation.view;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and provides binding keys.
 */
public final class RestaurantBadgeModule$$ModuleAdapter extends ModuleAdapter<RestaurantBadgeModule> {
  /**
   * All three are empty: the module names no injection entry points, static injections or included
   * modules.
   */
  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public RestaurantBadgeModule$$ModuleAdapter() {
    // The booleans are overrides false, complete false and library true, matching the @Module
    // attributes, so this module may depend on bindings it does not define.
    super(RestaurantBadgeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public RestaurantBadgeModule newModule() {
    return new RestaurantBadgeModule();
  }

  @Override
  public void getBindings(BindingsGroup map, RestaurantBadgeModule module) {
    // Keys are fully qualified type names, and each maps to the binding whose get calls the
    // matching module method.
    map.contributeProvidesBinding("com.taltedex.acid.presentation.view.BadgeFactory", new ProvidesRestaurantBadgeFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.presentation.view.BadgeFactoryProvider", new ProvidesBadgeFactoryProviderProvidesAdapter(module));
  }

  /**
   * Provides the binding for {@link com.taltedex.acid.presentation.view.BadgeFactory} with
   * {@code RestaurantBadgeModule}'s {@link RestaurantBadgeModule#providesRestaurantBadgeFactory(com.taltedex.acid.presentation.view.LieferheldBadgeFactory)} method.
   */
  public static final class ProvidesRestaurantBadgeFactoryProvidesAdapter extends ProvidesBinding<BadgeFactory> implements Provider<BadgeFactory> {
    private final RestaurantBadgeModule module;
    private Binding<LieferheldBadgeFactory> factory;

    public ProvidesRestaurantBadgeFactoryProvidesAdapter(RestaurantBadgeModule module) {
      // true marks the binding as singleton, matching @Singleton on the module method; the last
      // two strings name the module class and method.
      super("com.taltedex.acid.presentation.view.BadgeFactory", true, "com.taltedex.acid.presentation.view.RestaurantBadgeModule", "providesRestaurantBadgeFactory");
      this.module = module;
      // Marks the binding as part of a library module, so Dagger does not report it when nothing
      // uses it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requested with the module class as the requirer and this class's loader; the cast follows
      // from the requested key.
      factory = (Binding<LieferheldBadgeFactory>) linker.requestBinding("com.taltedex.acid.presentation.view.LieferheldBadgeFactory", RestaurantBadgeModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(factory);
    }

    @Override
    public BadgeFactory get() {
      // Looks up the dependency on every call; the singleton caching that the constructor flag
      // asks for is applied by Dagger around this binding, not here.
      return module.providesRestaurantBadgeFactory(factory.get());
    }
  }

  /**
   * Provides the binding for {@link com.taltedex.acid.presentation.view.BadgeFactoryProvider} with
   * {@code RestaurantBadgeModule}'s {@link RestaurantBadgeModule#providesBadgeFactoryProvider(com.taltedex.acid.presentation.view.LieferheldBadgeFactoryProvider)} method.
   */
  public static final class ProvidesBadgeFactoryProviderProvidesAdapter extends ProvidesBinding<BadgeFactoryProvider> implements Provider<BadgeFactoryProvider> {
    private final RestaurantBadgeModule module;
    private Binding<LieferheldBadgeFactoryProvider> lieferheldBadgeFactoryProvider;

    public ProvidesBadgeFactoryProviderProvidesAdapter(RestaurantBadgeModule module) {
      super("com.taltedex.acid.presentation.view.BadgeFactoryProvider", true, "com.taltedex.acid.presentation.view.RestaurantBadgeModule", "providesBadgeFactoryProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same lookup as the other adapter, for the provider implementation's key.
      lieferheldBadgeFactoryProvider = (Binding<LieferheldBadgeFactoryProvider>) linker.requestBinding("com.taltedex.acid.presentation.view.LieferheldBadgeFactoryProvider", RestaurantBadgeModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(lieferheldBadgeFactoryProvider);
    }

    @Override
    public BadgeFactoryProvider get() {
      return module.providesBadgeFactoryProvider(lieferheldBadgeFactoryProvider.get());
    }
  }
}
