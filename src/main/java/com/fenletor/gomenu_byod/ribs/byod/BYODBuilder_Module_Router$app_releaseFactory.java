/*
 * Builds a BYODRouter through the static router method on BYODBuilder.Module, with no module
 * instance, taking the component, view and interactor from three providers.
 * DaggerBYODBuilder_Component wraps this factory in DoubleCheck, so within one component the
 * router is built only once.
 */
package com.fenletor.gomenu_byod.ribs.byod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BYODBuilder_Module_Router$app_releaseFactory implements Factory<BYODRouter> {
  private final Provider<BYODBuilder.Component> componentProvider;

  private final Provider<BYODView> viewProvider;

  private final Provider<BYODInteractor> interactorProvider;

  public BYODBuilder_Module_Router$app_releaseFactory(
      Provider<BYODBuilder.Component> componentProvider, Provider<BYODView> viewProvider,
      Provider<BYODInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BYODRouter get() {
    // Every call reads all three providers and builds a fresh router; only the DoubleCheck wrapper
    // outside turns this into a single shared instance.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static BYODBuilder_Module_Router$app_releaseFactory create(
      Provider<BYODBuilder.Component> componentProvider, Provider<BYODView> viewProvider,
      Provider<BYODInteractor> interactorProvider) {
    return new BYODBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static BYODRouter router$app_release(BYODBuilder.Component component, BYODView view,
      BYODInteractor interactor) {
    // If the module method returns null, this throws NullPointerException at once instead of
    // handing null to the router's users.
    return Preconditions.checkNotNull(BYODBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
