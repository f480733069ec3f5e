/*
 * Registers the two provider methods of RestaurantListingAdapterModule with a Dagger object graph,
 * each wrapped in a binding keyed by the fully qualified name of the type it yields. The graph
 * first calls getBindings to collect both bindings. It then has the linker call attach on each, so
 * each can look up the bindings of its parameters, and reads getDependencies to check the graph.
 * Only after that is get called, which passes the resolved values to the matching module method
 * and returns the result unchanged.
 */
package com.taltedex.acid.presentation.modules.adapters;

import com.taltedex.acid.presentation.common.VersatileAdapter;
import com.taltedex.acid.presentation.helpers.PriceFormatter;
import com.taltedex.acid.presentation.helpers.images.ImageLoader;
import com.taltedex.acid.presentation.screens.restaurantlist.RestaurantListAdapterBridge;
import com.taltedex.acid.presentation.screens.restaurantlist.RestaurantListingBridge;
import com.taltedex.acid.presentation.view.BadgeFactory;
import com.taltedex.acid.presentation.view.LegacyLieferheldBadgeFactory;
import com.taltedex.acid.presentation.view.RestaurantBadgeModule;
import com.taltedex.acid.presentation.wrappers.ResourcesDelegate;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and provides a way to locate injectable types.
 */
public final class RestaurantListingAdapterModule$$ModuleAdapter extends ModuleAdapter<RestaurantListingAdapterModule> {
  /**
   * No entry points and no static injections are declared, which matches the module annotation.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Listed so that a graph built with this module also installs the bindings of
   * RestaurantBadgeModule.
   */
  private static final Class<?>[] INCLUDES = { RestaurantBadgeModule.class, };

  public RestaurantListingAdapterModule$$ModuleAdapter() {
    // The flags are, in order, overrides false, complete false and library true, mirroring the
    // module's annotation. complete false lets parameter types without a binding here be supplied
    // by another module.
    super(RestaurantListingAdapterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * This works because the module has a no-argument constructor. The graph uses it when no module
   * instance is handed in.
   */
  @Override public RestaurantListingAdapterModule newModule() {
    return new RestaurantListingAdapterModule();
  }

  @Override public void getBindings(BindingsGroup map, RestaurantListingAdapterModule module) {
    // These string keys must match the keys that other bindings pass to requestBinding, character
    // for character, or the dependency is not found.
    map.contributeProvidesBinding("com.taltedex.acid.presentation.screens.restaurantlist.RestaurantListingBridge", new ProvidesRestaurantListingBridgeProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.presentation.common.VersatileAdapter", new ProvidesVersatileAdapterProvidesAdapter(module));
  }

  public static final class ProvidesRestaurantListingBridgeProvidesAdapter extends ProvidesBinding<RestaurantListingBridge> implements Provider<RestaurantListingBridge> {
    private final RestaurantListingAdapterModule module;
    private Binding<RestaurantListAdapterBridge> adapterBridge;

    public ProvidesRestaurantListingBridgeProvidesAdapter(RestaurantListingAdapterModule module) {
      // NOT_SINGLETON means every get calls the module method again instead of reusing an earlier
      // result. setLibrary(true) keeps the graph from flagging this binding when nothing injects
      // it.
      super("com.taltedex.acid.presentation.screens.restaurantlist.RestaurantListingBridge", NOT_SINGLETON, "com.taltedex.acid.presentation.modules.adapters.RestaurantListingAdapterModule", "providesRestaurantListingBridge");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The field stays null until the linker calls this, so get must not run earlier. The module
      // class is named as the requester, so a missing binding is reported against it.
      adapterBridge = (Binding<RestaurantListAdapterBridge>) linker.requestBinding("com.taltedex.acid.presentation.screens.restaurantlist.RestaurantListAdapterBridge", RestaurantListingAdapterModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapterBridge);
    }

    @Override public RestaurantListingBridge get() {
      // Hands the resolved bridge to the module method, which returns it as is.
      return module.providesRestaurantListingBridge(adapterBridge.get());
    }
  }

  public static final class ProvidesVersatileAdapterProvidesAdapter extends ProvidesBinding<VersatileAdapter> implements Provider<VersatileAdapter> {
    private final RestaurantListingAdapterModule module;
    private Binding<BadgeFactory> restaurantBadgeFactory;
    private Binding<PriceFormatter> priceFormatter;
    private Binding<LegacyLieferheldBadgeFactory> legacyLieferheldBadgeFactory;
    private Binding<ImageLoader> imageLoader;
    private Binding<ResourcesDelegate> resourcesDelegate;

    public ProvidesVersatileAdapterProvidesAdapter(RestaurantListingAdapterModule module) {
      super("com.taltedex.acid.presentation.common.VersatileAdapter", NOT_SINGLETON, "com.taltedex.acid.presentation.modules.adapters.RestaurantListingAdapterModule", "providesVersatileAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // This module provides none of these five keys itself, so each must have a binding elsewhere
      // in the final graph.
      restaurantBadgeFactory = (Binding<BadgeFactory>) linker.requestBinding("com.taltedex.acid.presentation.view.BadgeFactory", RestaurantListingAdapterModule.class, getClass().getClassLoader());
      priceFormatter = (Binding<PriceFormatter>) linker.requestBinding("com.taltedex.acid.presentation.helpers.PriceFormatter", RestaurantListingAdapterModule.class, getClass().getClassLoader());
      legacyLieferheldBadgeFactory = (Binding<LegacyLieferheldBadgeFactory>) linker.requestBinding("com.taltedex.acid.presentation.view.LegacyLieferheldBadgeFactory", RestaurantListingAdapterModule.class, getClass().getClassLoader());
      imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.taltedex.acid.presentation.helpers.images.ImageLoader", RestaurantListingAdapterModule.class, getClass().getClassLoader());
      resourcesDelegate = (Binding<ResourcesDelegate>) linker.requestBinding("com.taltedex.acid.presentation.wrappers.ResourcesDelegate", RestaurantListingAdapterModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting all five lets graph validation check every parameter of the provider method.
      getBindings.add(restaurantBadgeFactory);
      getBindings.add(priceFormatter);
      getBindings.add(legacyLieferheldBadgeFactory);
      getBindings.add(imageLoader);
      getBindings.add(resourcesDelegate);
    }

    @Override public VersatileAdapter get() {
      // Values are read in the parameter order of providesVersatileAdapter. Because the binding is
      // not a singleton, each call builds a fresh adapter.
      return module.providesVersatileAdapter(restaurantBadgeFactory.get(), priceFormatter.get(), legacyLieferheldBadgeFactory.get(), imageLoader.get(), resourcesDelegate.get());
    }
  }
}
