/*
 * Adapts LiveChatModule to the object graph: it describes the module and registers one binding per
 * provider method, each under the fully qualified name of the type it supplies. Every nested
 * adapter follows the same order: the linker calls attach to resolve its single dependency, then
 * getDependencies to report it for graph checks, then get, which fetches that dependency and
 * passes it to the matching module method. All eight adapters built in getBindings share the one
 * module instance they receive.
 */
package com.taltedex.acid.presentation.screens.helpandfeedback.livechat;

import android.content.res.Resources;

import com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo;
import com.taltedex.acid.domain.lastorderinfo.usecases.SaveLastOrderInfo;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.GetLastOrderInfoUseCase;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.SaveLastOrderInfoUseCase;
import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator;
import com.taltedex.acid.domain.usecases.features.GetSupportedContactOption;
import com.taltedex.acid.domain.usecases.features.implementations.GetSupportedContactOptionUseCase;
import com.taltedex.acid.domain.usecases.order.EnrichOrderListWithRestaurants;
import com.taltedex.acid.domain.usecases.order.implementations.EnrichOrderListWithRestaurantsImpl;
import com.salesforce.android.chat.core.ChatConfiguration;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LiveChatModule$$ModuleAdapter extends ModuleAdapter<LiveChatModule> {
  /**
   * Empty because the module lists no injects entry points, so it adds no roots to graph
   * validation.
   */
  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * No modules are included, so any dependency outside these eight providers must come from
   * elsewhere in the graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public LiveChatModule$$ModuleAdapter() {
    // Constructor order is module class, injects, static injections, overrides, includes,
    // complete, library; false, false and true here match complete = false and library = true on
    // the @Module annotation.
    super(LiveChatModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public LiveChatModule newModule() {
    // A new module instance is built with the no-argument constructor when the graph does not
    // receive one.
    return new LiveChatModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LiveChatModule module) {
    // Each key is the binary class name of the provided type, so the string must equal what
    // consumers request; renaming or moving a type needs the matching key changed here.
    map.contributeProvidesBinding("com.taltedex.acid.domain.usecases.features.GetSupportedContactOption", new ProvidesIsLiveChatFeatureEnabledProvidesAdapter(module));
    // Nested types use $ in the key, as in LiveChat$View, not the dotted source form.
    map.contributeProvidesBinding("com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChat$View", new ProvidesLiveChatViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChat$Presenter", new ProvidesPresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo", new ProvidesGetLastOrderInfoProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.domain.lastorderinfo.usecases.SaveLastOrderInfo", new ProvidesSaveLastOrderInfoProvidesAdapter(module));
    map.contributeProvidesBinding("com.taltedex.acid.domain.usecases.order.EnrichOrderListWithRestaurants", new ProvidesEnrichOrderListWithRestaurantsProvidesAdapter(module));
    map.contributeProvidesBinding("com.salesforce.android.chat.core.ChatConfiguration$Builder", new ProvidesChatConfigurationProvidesAdapter(module));
    // A qualified key is the annotation with empty parentheses, a slash, then the type; a request
    // for a plain Validator does not match it.
    map.contributeProvidesBinding("@com.taltedex.acid.domain.usecases.checkout.validation.validators.Email()/com.taltedex.acid.domain.usecases.checkout.validation.Validator", new ProvidesEmailValidatorProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Validator>} which was generated from {@code LiveChatModule.providesEmailValidator(EmailValidator)}.
   */
  public static final class ProvidesEmailValidatorProvidesAdapter extends ProvidesBinding<Validator> implements Provider<Validator> {
    /**
     * The module whose provider method get delegates to.
     */
    private final LiveChatModule module;

    /**
     * Stays null until attach runs, so get before attach throws NullPointerException.
     */
    private Binding<EmailValidator> validator;

    public ProvidesEmailValidatorProvidesAdapter(LiveChatModule module) {
      // Arguments are the qualified key, singleton = true to match @Singleton on the provider, and
      // the class and method names used in error messages.
      super("@com.taltedex.acid.domain.usecases.checkout.validation.validators.Email()/com.taltedex.acid.domain.usecases.checkout.validation.Validator", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesEmailValidator");
      this.module = module;
      // Library mode stops the graph from reporting this binding as unused when nothing injects
      // it.
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the concrete EmailValidator by its own key; the unchecked cast holds because the
      // linker returns the binding for exactly that key.
      validator = (Binding<EmailValidator>) linker.requestBinding("com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Only getBindings is filled: the dependency arrives as a method argument, so there are no
      // member injections to report.
      getBindings.add(validator);
    }

    @Override
    public Validator get() {
      // The EmailValidator is resolved first, then passed through the module, which returns it as
      // the @Email Validator.
      return module.providesEmailValidator(validator.get());
    }
  }

  /**
   * A {@code Binding<ChatConfiguration.Builder>} which was generated from {@code LiveChatModule.providesChatConfiguration(Resources)}.
   */
  public static final class ProvidesChatConfigurationProvidesAdapter extends ProvidesBinding<ChatConfiguration.Builder> implements Provider<ChatConfiguration.Builder> {
    private final LiveChatModule module;

    private Binding<Resources> resources;

    public ProvidesChatConfigurationProvidesAdapter(LiveChatModule module) {
      // Key uses ChatConfiguration$Builder, the binary name of the nested builder class.
      super("com.salesforce.android.chat.core.ChatConfiguration$Builder", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesChatConfiguration");
      this.module = module;
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resources has no provider in this module; with complete = false the linker must find it in
      // another module of the graph.
      resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resources);
    }

    @Override
    public ChatConfiguration.Builder get() {
      // The module builds a new builder from four string resources on each call; the singleton
      // flag passed to super means the linker makes that call once.
      return module.providesChatConfiguration(resources.get());
    }
  }

  /**
   * A {@code Binding<EnrichOrderListWithRestaurants>} which was generated from {@code LiveChatModule.providesEnrichOrderListWithRestaurants(EnrichOrderListWithRestaurantsImpl)}.
   */
  public static final class ProvidesEnrichOrderListWithRestaurantsProvidesAdapter extends ProvidesBinding<EnrichOrderListWithRestaurants> implements Provider<EnrichOrderListWithRestaurants> {
    private final LiveChatModule module;

    /**
     * Binding for the implementation class whose instance is returned under the interface key.
     */
    private Binding<EnrichOrderListWithRestaurantsImpl> useCase;

    public ProvidesEnrichOrderListWithRestaurantsProvidesAdapter(LiveChatModule module) {
      super("com.taltedex.acid.domain.usecases.order.EnrichOrderListWithRestaurants", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesEnrichOrderListWithRestaurants");
      this.module = module;
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This implementation is named with an Impl suffix, unlike the other use cases; the key must
      // use that exact class name.
      useCase = (Binding<EnrichOrderListWithRestaurantsImpl>) linker.requestBinding("com.taltedex.acid.domain.usecases.order.implementations.EnrichOrderListWithRestaurantsImpl", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(useCase);
    }

    @Override
    public EnrichOrderListWithRestaurants get() {
      // The implementation is returned unchanged, so consumers of the interface get the same
      // object as the implementation binding yields.
      return module.providesEnrichOrderListWithRestaurants(useCase.get());
    }
  }

  /**
   * A {@code Binding<SaveLastOrderInfo>} which was generated from {@code LiveChatModule.providesSaveLastOrderInfo(SaveLastOrderInfoUseCase)}.
   */
  public static final class ProvidesSaveLastOrderInfoProvidesAdapter extends ProvidesBinding<SaveLastOrderInfo> implements Provider<SaveLastOrderInfo> {
    private final LiveChatModule module;

    /**
     * Binding for the concrete save use case, resolved in attach.
     */
    private Binding<SaveLastOrderInfoUseCase> useCase;

    public ProvidesSaveLastOrderInfoProvidesAdapter(LiveChatModule module) {
      super("com.taltedex.acid.domain.lastorderinfo.usecases.SaveLastOrderInfo", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesSaveLastOrderInfo");
      this.module = module;
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Key names the implementations package, not the interface package registered for this
      // adapter.
      useCase = (Binding<SaveLastOrderInfoUseCase>) linker.requestBinding("com.taltedex.acid.domain.lastorderinfo.usecases.implementations.SaveLastOrderInfoUseCase", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(useCase);
    }

    @Override
    public SaveLastOrderInfo get() {
      // Delegates to the module, which returns the use case as its SaveLastOrderInfo interface.
      return module.providesSaveLastOrderInfo(useCase.get());
    }
  }

  /**
   * A {@code Binding<GetLastOrderInfo>} which was generated from {@code LiveChatModule.providesGetLastOrderInfo(GetLastOrderInfoUseCase)}.
   */
  public static final class ProvidesGetLastOrderInfoProvidesAdapter extends ProvidesBinding<GetLastOrderInfo> implements Provider<GetLastOrderInfo> {
    private final LiveChatModule module;

    /**
     * Binding for the concrete read use case, resolved in attach.
     */
    private Binding<GetLastOrderInfoUseCase> useCase;

    public ProvidesGetLastOrderInfoProvidesAdapter(LiveChatModule module) {
      super("com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesGetLastOrderInfo");
      this.module = module;
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requested by the implementation class name; the interface key for this adapter is
      // registered separately in getBindings.
      useCase = (Binding<GetLastOrderInfoUseCase>) linker.requestBinding("com.taltedex.acid.domain.lastorderinfo.usecases.implementations.GetLastOrderInfoUseCase", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(useCase);
    }

    @Override
    public GetLastOrderInfo get() {
      // Delegates to the module, which returns the use case as GetLastOrderInfo.
      return module.providesGetLastOrderInfo(useCase.get());
    }
  }

  /**
   * A {@code Binding<Presenter>} which was generated from {@code LiveChatModule.providesPresenter(LiveChatPresenter)}.
   */
  public static final class ProvidesPresenterProvidesAdapter extends ProvidesBinding<LiveChat.Presenter> implements Provider<LiveChat.Presenter> {
    private final LiveChatModule module;

    /**
     * Binding for LiveChatPresenter, the class bound to the LiveChat$Presenter key.
     */
    private Binding<LiveChatPresenter> presenter;

    public ProvidesPresenterProvidesAdapter(LiveChatModule module) {
      super("com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChat$Presenter", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesPresenter");
      this.module = module;
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // LiveChatPresenter lives in the same package as this adapter, so its key shares the package
      // prefix.
      presenter = (Binding<LiveChatPresenter>) linker.requestBinding("com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatPresenter", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override
    public LiveChat.Presenter get() {
      // Returns the presenter through the module, unchanged, as the Presenter interface.
      return module.providesPresenter(presenter.get());
    }
  }

  /**
   * A {@code Binding<View>} which was generated from {@code LiveChatModule.providesLiveChatView(LiveChatView)}.
   */
  public static final class ProvidesLiveChatViewProvidesAdapter extends ProvidesBinding<LiveChat.View> implements Provider<LiveChat.View> {
    private final LiveChatModule module;

    /**
     * Binding for LiveChatView, the class bound to the LiveChat$View key.
     */
    private Binding<LiveChatView> view;

    public ProvidesLiveChatViewProvidesAdapter(LiveChatModule module) {
      super("com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChat$View", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesLiveChatView");
      this.module = module;
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Asks for the concrete view class; whatever it depends on must be provided elsewhere in the
      // graph.
      view = (Binding<LiveChatView>) linker.requestBinding("com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatView", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
    }

    @Override
    public LiveChat.View get() {
      // Returns the view through the module as the View interface.
      return module.providesLiveChatView(view.get());
    }
  }

  /**
   * A {@code Binding<GetSupportedContactOption>} which was generated from {@code LiveChatModule.providesIsLiveChatFeatureEnabled(GetSupportedContactOptionUseCase)}.
   */
  public static final class ProvidesIsLiveChatFeatureEnabledProvidesAdapter extends ProvidesBinding<GetSupportedContactOption> implements Provider<GetSupportedContactOption> {
    private final LiveChatModule module;

    private Binding<GetSupportedContactOptionUseCase> useCase;

    public ProvidesIsLiveChatFeatureEnabledProvidesAdapter(LiveChatModule module) {
      // The key names GetSupportedContactOption while the method is
      // providesIsLiveChatFeatureEnabled; the last two arguments must name that method as written.
      super("com.taltedex.acid.domain.usecases.features.GetSupportedContactOption", true, "com.taltedex.acid.presentation.screens.helpandfeedback.livechat.LiveChatModule", "providesIsLiveChatFeatureEnabled");
      this.module = module;
      this.setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the concrete use case whose instance is exposed under the
      // GetSupportedContactOption key.
      useCase = (Binding<GetSupportedContactOptionUseCase>) linker.requestBinding("com.taltedex.acid.domain.usecases.features.implementations.GetSupportedContactOptionUseCase", LiveChatModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(useCase);
    }

    @Override
    public GetSupportedContactOption get() {
      // Delegates to providesIsLiveChatFeatureEnabled, which returns the use case unchanged.
      return module.providesIsLiveChatFeatureEnabled(useCase.get());
    }
  }
}
