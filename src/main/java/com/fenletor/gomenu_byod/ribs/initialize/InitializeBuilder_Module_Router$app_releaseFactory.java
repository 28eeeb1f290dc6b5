/*
 * Supplies an InitializeRouter by reading a component, a view and an interactor from providers and
 * passing them to the module's static router method, and rejects a null result.
 * DaggerInitializeBuilder_Component wraps this factory in DoubleCheck, so there get runs once and
 * the router is reused.
 */
package com.fenletor.gomenu_byod.ribs.initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializeBuilder_Module_Router$app_releaseFactory implements Factory<InitializeRouter> {
  private final Provider<InitializeBuilder.Component> componentProvider;

  private final Provider<InitializeView> viewProvider;

  private final Provider<InitializeInteractor> interactorProvider;

  public InitializeBuilder_Module_Router$app_releaseFactory(
      Provider<InitializeBuilder.Component> componentProvider,
      Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeRouter get() {
    // Nothing is cached here: each get calls the module method anew with fresh provider values.
    return Preconditions.checkNotNull(
        InitializeBuilder.Module.router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the form the component calls, handing over its component, view and interactor
   * providers.
   */
  public static InitializeBuilder_Module_Router$app_releaseFactory create(
      Provider<InitializeBuilder.Component> componentProvider,
      Provider<InitializeView> viewProvider,
      Provider<InitializeInteractor> interactorProvider) {
    return new InitializeBuilder_Module_Router$app_releaseFactory(
        componentProvider, viewProvider, interactorProvider);
  }

  /**
   * Calls the module's router provider method and rejects a null result.
   */
  public static InitializeRouter router$app_release(
      InitializeBuilder.Component component, InitializeView view, InitializeInteractor interactor) {
    return Preconditions.checkNotNull(
        InitializeBuilder.Module.router$app_release(component, view, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
