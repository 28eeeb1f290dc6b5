/*
 * Provides the BYOD listener by calling byodListener$app_release on a stored Module.Companion with
 * the interactor taken from interactorProvider. The companion instance is fixed when the factory
 * is made, and the interactor is read again on every get.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.ribs.byod.BYODInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_ByodListener$app_releaseFactory implements Factory<BYODInteractor.Listener> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_Companion_ByodListener$app_releaseFactory(
      HomeBuilder.Module.Companion module, Provider<HomeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BYODInteractor.Listener get() {
    // Each get makes a new module call, so the listener is shared only when a caching provider
    // wraps this factory.
    return byodListener$app_release(module, interactorProvider.get());
  }

  public static HomeBuilder_Module_Companion_ByodListener$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_Companion_ByodListener$app_releaseFactory(module, interactorProvider);
  }

  public static BYODInteractor.Listener byodListener$app_release(HomeBuilder.Module.Companion instance,
      HomeInteractor interactor) {
    // The companion must not return null; if it does, NullPointerException is thrown with the
    // message shown.
    return Preconditions.checkNotNull(instance.byodListener$app_release(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
