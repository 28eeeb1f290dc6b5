/*
 * Supplies an InitializeRouter by passing a component, a view and an interactor from three
 * providers to a companion object's router method. get pulls a fresh value from each provider on
 * every call and adds no caching of its own. A null router from the companion is rejected with a
 * NullPointerException. The static router$app_release does the same with values passed in
 * directly.
 */
package com.fenletor.gomenu_byod.ribs.initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializeBuilder_Module_Companion_Router$app_releaseFactory implements Factory<InitializeRouter> {
  /**
   * Held as an instance because the router method here is called on the companion object, not
   * statically.
   */
  private final InitializeBuilder.Module.Companion module;

  private final Provider<InitializeBuilder.Component> componentProvider;

  private final Provider<InitializeView> viewProvider;

  private final Provider<InitializeInteractor> interactorProvider;

  public InitializeBuilder_Module_Companion_Router$app_releaseFactory(
      InitializeBuilder.Module.Companion module,
      Provider<InitializeBuilder.Component> componentProvider,
      Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeRouter get() {
    // The providers are read left to right (component, then view, then interactor) each time get
    // runs.
    return Preconditions.checkNotNull(
        module.router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InitializeBuilder_Module_Companion_Router$app_releaseFactory create(
      InitializeBuilder.Module.Companion module,
      Provider<InitializeBuilder.Component> componentProvider,
      Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    return new InitializeBuilder_Module_Companion_Router$app_releaseFactory(
        module, componentProvider, viewProvider, interactorProvider);
  }

  /**
   * Calls the companion's router provider method and rejects a null result.
   */
  public static InitializeRouter router$app_release(
      InitializeBuilder.Module.Companion instance,
      InitializeBuilder.Component component,
      InitializeView view,
      InitializeInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.router$app_release(component, view, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
