/*
 * Provides the Home router by resolving the owning component, the view and the interactor from
 * their three providers and passing them, in that order, to router$app_release on a stored
 * Module.Companion. The module instance is fixed at construction, and the three providers are only
 * read when get is called, so they may be wired before their values exist.
 */
package com.fenletor.gomenu_byod.ribs.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_Router$app_releaseFactory implements Factory<HomeRouter> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<HomeBuilder.Component> componentProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_Companion_Router$app_releaseFactory(
      HomeBuilder.Module.Companion module, Provider<HomeBuilder.Component> componentProvider,
      Provider<HomeView> viewProvider, Provider<HomeInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomeRouter get() {
    // Calls componentProvider, viewProvider and interactorProvider in that order, then the module;
    // without a caching wrapper, each call builds a new router.
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static HomeBuilder_Module_Companion_Router$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<HomeBuilder.Component> componentProvider,
      Provider<HomeView> viewProvider, Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  public static HomeRouter router$app_release(HomeBuilder.Module.Companion instance,
      HomeBuilder.Component component, HomeView view, HomeInteractor interactor) {
    // The argument order component, view, interactor must match the companion's method; a null
    // router throws NullPointerException.
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
