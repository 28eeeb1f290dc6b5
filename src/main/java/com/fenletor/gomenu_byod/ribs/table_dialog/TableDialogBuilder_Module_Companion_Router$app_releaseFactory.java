/*
 * Supplies a TableDialogRouter by calling router$app_release on a held
 * TableDialogBuilder.Module.Companion instance, passing the component, view and interactor taken
 * from three providers. Each get reads all three providers again and calls the module method
 * again, so it builds a new router unless the caller wraps the factory in a caching provider. The
 * static router$app_release can be called without a factory instance.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TableDialogBuilder_Module_Companion_Router$app_releaseFactory implements Factory<TableDialogRouter> {
  private final TableDialogBuilder.Module.Companion module;

  private final Provider<TableDialogBuilder.Component> componentProvider;

  private final Provider<TableDialogView> viewProvider;

  private final Provider<TableDialogInteractor> interactorProvider;

  public TableDialogBuilder_Module_Companion_Router$app_releaseFactory(
      TableDialogBuilder.Module.Companion module, Provider<TableDialogBuilder.Component> componentProvider,
      Provider<TableDialogView> viewProvider,
      Provider<TableDialogInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TableDialogRouter get() {
    // Providers are read in the module method's parameter order: component, view, interactor.
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static TableDialogBuilder_Module_Companion_Router$app_releaseFactory create(
      TableDialogBuilder.Module.Companion module,
      Provider<TableDialogBuilder.Component> componentProvider,
      Provider<TableDialogView> viewProvider,
      Provider<TableDialogInteractor> interactorProvider) {
    return new TableDialogBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  public static TableDialogRouter router$app_release(
      TableDialogBuilder.Module.Companion instance,
      TableDialogBuilder.Component component, TableDialogView view,
      TableDialogInteractor interactor) {
    // A null router from the companion raises a NullPointerException with this message rather than
    // reaching callers.
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
