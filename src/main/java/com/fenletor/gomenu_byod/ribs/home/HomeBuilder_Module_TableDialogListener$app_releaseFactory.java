/*
 * Builds the TableDialogInteractor.Listener for the home graph by handing a HomeInteractor to
 * HomeBuilder.Module.tableDialogListener$app_release. get() pulls the interactor from the provider
 * on every call and defers to the static method, whose null check stops a null listener from
 * entering the graph.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBuilder_Module_TableDialogListener$app_releaseFactory implements Factory<TableDialogInteractor.Listener> {
  /**
   * Held rather than resolved in the constructor, so the interactor is looked up only when get()
   * runs.
   */
  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_TableDialogListener$app_releaseFactory(
      Provider<HomeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TableDialogInteractor.Listener get() {
    return tableDialogListener$app_release(interactorProvider.get());
  }

  public static HomeBuilder_Module_TableDialogListener$app_releaseFactory create(
      Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_TableDialogListener$app_releaseFactory(interactorProvider);
  }

  public static TableDialogInteractor.Listener tableDialogListener$app_release(
      HomeInteractor interactor) {
    return Preconditions.checkNotNull(HomeBuilder.Module.tableDialogListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
