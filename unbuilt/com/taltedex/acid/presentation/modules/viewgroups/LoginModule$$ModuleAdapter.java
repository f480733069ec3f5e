/*
 * Connects LoginModule to a Dagger object graph: it declares LoginViewGroup as a type whose
 * members the graph may inject, and registers bindings for Validator, LoginView and
 * LoginPresenter. getBindings hands the graph one binding per provider method. The linker then
 * calls attach so a binding can resolve its parameter, and get forwards the resolved value through
 * the module method. All three bindings are singletons, so the graph creates each at most once.
 * LoginModule needs a LoginView in its constructor, so there is no newModule override and the
 * module instance must be supplied when the graph is extended.
 */
package com.taltedex.acid.presentation.modules.viewgroups;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator;
import com.taltedex.acid.presentation.presenters.implementations.user.LoginPresenterImpl;
import com.taltedex.acid.presentation.presenters.user.LoginPresenter;
import com.taltedex.acid.presentation.views.user.LoginView;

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
public final class LoginModule$$ModuleAdapter extends ModuleAdapter<LoginModule> {
  /**
   * The "members/" prefix marks a members-injection key, which lets the graph fill the fields of
   * an existing LoginViewGroup rather than construct one.
   */
  private static final String[] INJECTS = { "members/com.taltedex.acid.presentation.views.components.user.LoginViewGroup", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginModule$$ModuleAdapter() {
    // The flags follow the module annotation: overrides false, complete false, library true.
    super(LoginModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, LoginModule module) {
    // Bindings are looked up by their string key, so each key must match the name other bindings
    // request.
    map.contributeProvidesBinding("com.taltedex.acid.domain.usecases.checkout.validation.Validator", new ProvideValidatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.presentation.views.user.LoginView", new ProvidesLoginViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.presentation.presenters.user.LoginPresenter", new ProvidesLoginPresenterProvidesAdapter(module));
  }

  public static final class ProvideValidatorProvidesAdapter extends ProvidesBinding<Validator> implements Provider<Validator> {
    private final LoginModule module;
    private Binding<EmailValidator> userNameValidator;

    public ProvideValidatorProvidesAdapter(LoginModule module) {
      // IS_SINGLETON makes the graph keep the first instance that get returns and hand it to every
      // later request.
      super("com.taltedex.acid.domain.usecases.checkout.validation.Validator", IS_SINGLETON, "com.taltedex.acid.presentation.modules.viewgroups.LoginModule", "provideValidator");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // This module has no provider for EmailValidator, so its binding must come from the graph
      // this module is added to, or from the type itself.
      userNameValidator = (Binding<EmailValidator>) linker.requestBinding("com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator", LoginModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userNameValidator);
    }

    @Override public Validator get() {
      // Returns the EmailValidator itself, typed as Validator.
      return module.provideValidator(userNameValidator.get());
    }
  }

  public static final class ProvidesLoginPresenterProvidesAdapter extends ProvidesBinding<LoginPresenter> implements Provider<LoginPresenter> {
    private final LoginModule module;
    private Binding<LoginPresenterImpl> presenter;

    public ProvidesLoginPresenterProvidesAdapter(LoginModule module) {
      super("com.taltedex.acid.presentation.presenters.user.LoginPresenter", IS_SINGLETON, "com.taltedex.acid.presentation.modules.viewgroups.LoginModule", "providesLoginPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The concrete class is requested here, and the module method only narrows the result to the
      // LoginPresenter interface.
      presenter = (Binding<LoginPresenterImpl>) linker.requestBinding("com.taltedex.acid.presentation.presenters.implementations.user.LoginPresenterImpl", LoginModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override public LoginPresenter get() {
      return module.providesLoginPresenter(presenter.get());
    }
  }

  public static final class ProvidesLoginViewProvidesAdapter extends ProvidesBinding<LoginView> implements Provider<LoginView> {
    private final LoginModule module;

    public ProvidesLoginViewProvidesAdapter(LoginModule module) {
      // Needs no attach or getDependencies because providesLoginView takes no parameters.
      super("com.taltedex.acid.presentation.views.user.LoginView", IS_SINGLETON, "com.taltedex.acid.presentation.modules.viewgroups.LoginModule", "providesLoginView");
      this.module = module;
      setLibrary(true);
    }

    @Override public LoginView get() {
      // Returns the view held by the module instance, so every injection sees the one view passed
      // to the LoginModule constructor.
      return module.providesLoginView();
    }
  }
}
