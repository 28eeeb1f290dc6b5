/*
 * Produces the RootRouter by collecting the root component, view and interactor from their
 * providers and passing all three to the companion module's router method. The module decides how
 * they are combined; this factory only fixes the order of lookup and rejects a null router.
 */
package com.fenletor.gomenu_byod.ribs.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_Router$app_releaseFactory implements Factory<RootRouter> {
  private final RootBuilder.Module.Companion module;

  /**
   * The component is held behind a Provider like the others, so it is not required until get() is
   * called.
   */
  private final Provider<RootBuilder.Component> componentProvider;

  private final Provider<RootView> viewProvider;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Companion_Router$app_releaseFactory(
      RootBuilder.Module.Companion module,
      Provider<RootBuilder.Component> componentProvider,
      Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RootRouter get() {
    // The providers are read left to right, component then view then interactor, and each is asked
    // again on every get(); a failure in an earlier provider stops the later lookups.
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static RootBuilder_Module_Companion_Router$app_releaseFactory create(
      RootBuilder.Module.Companion module,
      Provider<RootBuilder.Component> componentProvider,
      Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  public static RootRouter router$app_release(RootBuilder.Module.Companion instance,
      RootBuilder.Component component, RootView view, RootInteractor interactor) {
    // A null router from the module is refused with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
