/*
 * Gives Dagger 1 the bindings of AppModule without reflection. The constructor passes the module's
 * injects, includes and flags, and getBindings contributes one binding for each provides method
 * under its string key. Each binding is a ProvidesAdapter that wraps a method reference. At link
 * time it asks the Linker for the implementation class named as its dependency, and on get() it
 * passes that instance through the method. The keys, method names and INJECTS must be kept
 * matching AppModule's annotations by hand, since nothing here reads those annotations.
 */
package com.taltedex.acid.presentation.modules;

import com.taltedex.acid.data.lastorderinfo.dao.LastOrderInfoDaoImpl;
import com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSourceImpl;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.DeleteLastOrderInfoImpl;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.GetLastOrderInfoUseCase;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.SaveLastOrderInfoUseCase;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.DigitsRangeValidatorImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateEmailImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.NameValidator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.PhoneValidator;
import com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl;
import com.taltedex.acid.utils.user.modules.UserUtilsModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import java.util.function.Function;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link AppModule}, written by hand.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Entry points checked when the graph is validated: a plain entry is a type key, and a members/
   * entry asks for members injection of that class.
   */
  private static final String[] INJECTS = {
      "com.taltedex.acid.domain.usecases.minicart.MiniCartFacade",
      "members/com.taltedex.acid.data.source.OrderDataSource",
      "members/com.taltedex.acid.presentation.screens.dishdetails.DishDetailsScreen",
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * UserUtilsModule's bindings join the graph together with AppModule's.
   */
  private static final Class<?>[] INCLUDES = { UserUtilsModule.class };
  /**
   * Keys are full class names, so this prefix must end in a dot.
   */
  private static final String VALIDATION = "com.taltedex.acid.domain.usecases.checkout.validation.";

  public AppModule$$ModuleAdapter() {
    // No overrides, complete, library = true as on AppModule. AppModule takes the application, so
    // there is no newModule(): the instance is handed to ObjectGraph.create.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    // Context is the only binding made as a singleton and with no dependency key: attach requests
    // nothing, and get passes null, which this lambda ignores.
    map.contributeProvidesBinding("android.content.Context", new ProvidesAdapter<>("android.content.Context", true, "providesContext", null, none -> module.providesContext()));
    // Each of the remaining bindings depends on its implementation class, looked up by class name,
    // and returns that instance unchanged under the interface key.
    contribute(map, "com.taltedex.acid.data.lastorderinfo.dao.LastOrderInfoDao", "providesLastOrderInfoDao", LastOrderInfoDaoImpl.class, module::providesLastOrderInfoDao);
    contribute(map, "com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSource", "providesLastOrderInfoDataSource", LastOrderInfoDataSourceImpl.class, module::providesLastOrderInfoDataSource);
    contribute(map, "com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo", "providesGetLastOrderInfo", GetLastOrderInfoUseCase.class, module::providesGetLastOrderInfo);
    contribute(map, "com.taltedex.acid.domain.lastorderinfo.usecases.SaveLastOrderInfo", "providesSaveLastOrderInfo", SaveLastOrderInfoUseCase.class, module::providesSaveLastOrderInfo);
    contribute(map, "com.taltedex.acid.domain.lastorderinfo.usecases.DeleteLastOrderInfo", "providesDeleteLastOrderInfo", DeleteLastOrderInfoImpl.class, module::providesDeleteLastOrderInfo);
    contribute(map, "com.taltedex.acid.domain.usecases.minicart.MiniCartFacade", "providesMiniCartFacade", MiniCartFacadeImpl.class, module::providesMiniCartFacade);
    contribute(map, VALIDATION + "ObserveUserInput", "providesObserveUserInput", ObserveUserInputImpl.class, module::providesObserveUserInput);
    contribute(map, VALIDATION + "ValidateName", "providesValidateName", ValidateNameImpl.class, module::providesValidateName);
    contribute(map, VALIDATION + "ValidateEmail", "providesValidateEmail", ValidateEmailImpl.class, module::providesValidateEmail);
    contribute(map, VALIDATION + "ValidatePhone", "providesValidatePhone", ValidatePhoneImpl.class, module::providesValidatePhone);
    // Qualified keys: "@" + qualifier + "()/" + type.
    contribute(map, "@" + VALIDATION + "validators.Name()/" + VALIDATION + "Validator", "providesNameValidator", NameValidator.class, module::providesNameValidator);
    // For example, this key reads
    // @com.taltedex.acid.domain.usecases.checkout.validation.validators.Email()/com.taltedex.acid.domain.usecases.checkout.validation.Validator,
    // which is how an @Email Validator injection point is looked up.
    contribute(map, "@" + VALIDATION + "validators.Email()/" + VALIDATION + "Validator", "providesEmailValidator", EmailValidator.class, module::providesEmailValidator);
    contribute(map, "@" + VALIDATION + "validators.Phone()/" + VALIDATION + "Validator", "providesPhoneValidator", PhoneValidator.class, module::providesPhoneValidator);
    // DigitsRangeValidator is bound without a qualifier, so its key is the plain type name.
    contribute(map, VALIDATION + "validators.DigitsRangeValidator", "providesDigitsRangeValidator", DigitsRangeValidatorImpl.class, module::providesDigitsRangeValidator);
  }

  /**
   * Contributes a provides method that takes the implementation and returns it as the bound type.
   */
  private static <I, T> void contribute(BindingsGroup map, String key, String methodName, Class<I> implementation, Function<I, T> method) {
    // Not a singleton: each get() asks the implementation's binding again, so whether instances
    // are shared depends on that class's own scope.
    map.contributeProvidesBinding(key, new ProvidesAdapter<>(key, false, methodName, implementation.getName(), method));
  }

  /**
   * A {@link dagger.internal.ProvidesBinding} for one provides method of {@link AppModule}, whose
   * one parameter (if any) is bound under dependencyKey.
   */
  public static final class ProvidesAdapter<I, T> extends ProvidesBinding<T> implements Provider<T> {
    private final String dependencyKey;
    private final Function<I, T> method;
    /**
     * Null until attach runs, and stays null when there is no dependency key.
     */
    private Binding<I> dependency;

    ProvidesAdapter(String key, boolean singleton, String methodName, String dependencyKey, Function<I, T> method) {
      super(key, singleton, "com.taltedex.acid.presentation.modules.AppModule", methodName);
      this.dependencyKey = dependencyKey;
      this.method = method;
      // Library bindings that nothing injects do not fail graph validation.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      if (dependencyKey != null) {
        // AppModule is passed as the requester, so a key the Linker cannot resolve is reported
        // against this module.
        dependency = (Binding<I>) linker.requestBinding(dependencyKey, AppModule.class, getClass().getClassLoader());
      }
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the dependency lets graph validation and linking follow it; the Context binding
      // declares none.
      if (dependency != null) {
        getBindings.add(dependency);
      }
    }

    @Override
    public T get() {
      // With a dependency, its current instance goes through the provides method; without one, the
      // method gets null.
      return method.apply(dependency == null ? null : dependency.get());
    }
  }
}
