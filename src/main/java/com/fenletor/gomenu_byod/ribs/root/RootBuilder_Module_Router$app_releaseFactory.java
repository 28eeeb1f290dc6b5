/*
 * Supplies RootRouter instances to the Root component. Each request resolves the component, view
 * and interactor providers and passes the results to the module's static router method. create()
 * is how the component obtains the factory. The static router$app_release builds a router the same
 * way from values a caller already holds.
 */
package com.fenletor.gomenu_byod.ribs.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the RootRouter through the module's static router method. Each get() builds a new
 * router; the component wraps this factory in DoubleCheck to keep one.
 */
public final class RootBuilder_Module_Router$app_releaseFactory implements Factory<RootRouter> {
  private final Provider<RootBuilder.Component> componentProvider;

  private final Provider<RootView> viewProvider;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Router$app_releaseFactory(
      Provider<RootBuilder.Component> componentProvider,
      Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RootRouter get() {
    // Every call asks all three providers, in the order component, view, interactor, before
    // building.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static RootBuilder_Module_Router$app_releaseFactory create(
      Provider<RootBuilder.Component> componentProvider,
      Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static RootRouter router$app_release(RootBuilder.Component component, RootView view,
      RootInteractor interactor) {
    // If the module method returns null, checkNotNull throws with this message instead of letting
    // get() return null.
    return Preconditions.checkNotNull(RootBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
