/*
 * Supplies a TableDialogRouter by calling the static TableDialogBuilder.Module.router$app_release
 * with the component, view and interactor taken from three providers, so it needs no module
 * instance. DaggerTableDialogBuilder_Component wraps this factory in DoubleCheck, and that wrapper
 * is what makes the router a single cached instance. The factory alone builds a new router on each
 * get.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TableDialogBuilder_Module_Router$app_releaseFactory implements Factory<TableDialogRouter> {
  private final Provider<TableDialogBuilder.Component> componentProvider;

  private final Provider<TableDialogView> viewProvider;

  private final Provider<TableDialogInteractor> interactorProvider;

  public TableDialogBuilder_Module_Router$app_releaseFactory(
      Provider<TableDialogBuilder.Component> componentProvider,
      Provider<TableDialogView> viewProvider,
      Provider<TableDialogInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TableDialogRouter get() {
    // Each provider is read on every call, in component, view, interactor order.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static TableDialogBuilder_Module_Router$app_releaseFactory create(
      Provider<TableDialogBuilder.Component> componentProvider,
      Provider<TableDialogView> viewProvider,
      Provider<TableDialogInteractor> interactorProvider) {
    return new TableDialogBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static TableDialogRouter router$app_release(TableDialogBuilder.Component component,
      TableDialogView view, TableDialogInteractor interactor) {
    // Rejects a null router with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(TableDialogBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
