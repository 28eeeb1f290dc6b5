/*
 * Provides the BYOD listener by passing the interactor from interactorProvider to
 * HomeBuilder.Module.byodListener$app_release. create and the constructor both just store the
 * provider, and nothing is resolved until get is called.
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
public final class HomeBuilder_Module_ByodListener$app_releaseFactory implements Factory<BYODInteractor.Listener> {
  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_ByodListener$app_releaseFactory(
      Provider<HomeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BYODInteractor.Listener get() {
    // Calls the module again on every get; the component keeps a single listener only because it
    // wraps this factory in DoubleCheck.
    return byodListener$app_release(interactorProvider.get());
  }

  public static HomeBuilder_Module_ByodListener$app_releaseFactory create(
      Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_ByodListener$app_releaseFactory(interactorProvider);
  }

  public static BYODInteractor.Listener byodListener$app_release(HomeInteractor interactor) {
    // Rejects a null listener from the module by throwing NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(HomeBuilder.Module.byodListener$app_release(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
