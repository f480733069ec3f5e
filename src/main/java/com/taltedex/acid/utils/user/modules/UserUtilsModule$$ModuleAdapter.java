/*
 * Tells a Dagger 1 graph how to obtain UserUtils from UserUtilsModule. getBindings contributes one
 * provides binding under the UserUtils key. Once that binding is attached, it resolves StringUtils
 * through the linker and passes it to the module's providesUserUtils. The module lists no injects,
 * static injections or includes, so StringUtils must come from another module in the same graph.
 */
package com.taltedex.acid.utils.user.modules;

import com.taltedex.acid.utils.StringUtils;
import com.taltedex.acid.utils.user.UserUtils;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class UserUtilsModule$$ModuleAdapter extends ModuleAdapter<UserUtilsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UserUtilsModule$$ModuleAdapter() {
    // The trailing false and true flags match the module's complete = false and library = true, so
    // the graph tolerates the external StringUtils dependency and an unused UserUtils binding.
    super(UserUtilsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public UserUtilsModule newModule() {
    return new UserUtilsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, UserUtilsModule module) {
    map.contributeProvidesBinding("com.taltedex.acid.utils.user.UserUtils", new ProvidesUserUtilsProvidesAdapter(module));
  }

  public static final class ProvidesUserUtilsProvidesAdapter extends ProvidesBinding<UserUtils> implements Provider<UserUtils> {
    private final UserUtilsModule module;
    private Binding<StringUtils> stringUtils;

    public ProvidesUserUtilsProvidesAdapter(UserUtilsModule module) {
      // The true flag marks the binding as a singleton, matching @Singleton, so providesUserUtils
      // runs at most once per graph.
      super("com.taltedex.acid.utils.user.UserUtils", true, "com.taltedex.acid.utils.user.modules.UserUtilsModule", "providesUserUtils");
      this.module = module;
      // Keeps this binding from being reported as unused when nothing in the graph requests
      // UserUtils.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      stringUtils = (Binding<StringUtils>) linker.requestBinding("com.taltedex.acid.utils.StringUtils", UserUtilsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(stringUtils);
    }

    @Override
    public UserUtils get() {
      return module.providesUserUtils(stringUtils.get());
    }

  }
}
