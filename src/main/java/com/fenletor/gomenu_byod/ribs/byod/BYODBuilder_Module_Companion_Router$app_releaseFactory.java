/*
 * Supplies a BYODRouter on demand by pulling a component, view and interactor from their providers
 * and passing them to the router method of a BYODBuilder.Module.Companion instance. Each get()
 * call reads the providers again and builds a new router, so any reuse depends on whoever wraps
 * this factory.
 */
package com.fenletor.gomenu_byod.ribs.byod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BYODBuilder_Module_Companion_Router$app_releaseFactory implements Factory<BYODRouter> {
  private final BYODBuilder.Module.Companion module;

  private final Provider<BYODBuilder.Component> componentProvider;

  private final Provider<BYODView> viewProvider;

  private final Provider<BYODInteractor> interactorProvider;

  public BYODBuilder_Module_Companion_Router$app_releaseFactory(BYODBuilder.Module.Companion module,
      Provider<BYODBuilder.Component> componentProvider, Provider<BYODView> viewProvider,
      Provider<BYODInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BYODRouter get() {
    return router$app_release(module,
        componentProvider.get(),
        viewProvider.get(),
        interactorProvider.get());
  }

  public static BYODBuilder_Module_Companion_Router$app_releaseFactory create(
      BYODBuilder.Module.Companion module,
      Provider<BYODBuilder.Component> componentProvider, Provider<BYODView> viewProvider,
      Provider<BYODInteractor> interactorProvider) {
    return new BYODBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  /**
   * Static entry point for callers that already hold the three objects. A null from the
   * companion's router method throws NullPointerException with the message below instead of being
   * returned.
   */
  public static BYODRouter router$app_release(BYODBuilder.Module.Companion instance,
      BYODBuilder.Component component, BYODView view, BYODInteractor interactor) {
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
