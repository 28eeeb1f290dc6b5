/*
 * Provides the table dialog listener by calling tableDialogListener$app_release on a stored
 * Module.Companion with the interactor resolved from interactorProvider. create and the
 * constructor just store the module and the provider, and the listener is only built inside get.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_TableDialogListener$app_releaseFactory implements Factory<TableDialogInteractor.Listener> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_Companion_TableDialogListener$app_releaseFactory(
      HomeBuilder.Module.Companion module, Provider<HomeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TableDialogInteractor.Listener get() {
    // Resolves the interactor and calls the module on each call, so separate calls can yield
    // separate listeners unless a DoubleCheck wrapper is used.
    return tableDialogListener$app_release(module, interactorProvider.get());
  }

  public static HomeBuilder_Module_Companion_TableDialogListener$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_Companion_TableDialogListener$app_releaseFactory(module, interactorProvider);
  }

  public static TableDialogInteractor.Listener tableDialogListener$app_release(
      HomeBuilder.Module.Companion instance, HomeInteractor interactor) {
    // Callable with any companion and interactor directly; a null listener becomes a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(instance.tableDialogListener$app_release(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
