/*
 * Supplies HomeRouter instances to the Home component. Each request pulls the component, view and
 * interactor from their providers and passes them to the module's static router method. create()
 * is how the component obtains the factory. The static router$app_release takes already-resolved
 * values, so callers without providers can build a router the same way.
 */
package com.fenletor.gomenu_byod.ribs.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the HomeRouter through the module's static router method. Each get() builds a new
 * router; the component wraps this factory in DoubleCheck to keep one.
 */
public final class HomeBuilder_Module_Router$app_releaseFactory implements Factory<HomeRouter> {
  private final Provider<HomeBuilder.Component> componentProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_Router$app_releaseFactory(
      Provider<HomeBuilder.Component> componentProvider,
      Provider<HomeView> viewProvider,
      Provider<HomeInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomeRouter get() {
    // All three providers are asked on every call, in the order component, view, interactor,
    // before the module method runs.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static HomeBuilder_Module_Router$app_releaseFactory create(
      Provider<HomeBuilder.Component> componentProvider,
      Provider<HomeView> viewProvider,
      Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static HomeRouter router$app_release(HomeBuilder.Component component, HomeView view,
      HomeInteractor interactor) {
    // checkNotNull throws with this message if the module method yields null, so get() never
    // returns a null router.
    return Preconditions.checkNotNull(HomeBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
