/*
 * Fills an already constructed TableDialogInteractor with its presenter, listener and mode by
 * writing its fields directly, so those fields must be reachable from this package. injectMembers
 * reads each provider at the time it is called. The static injectPresenter, injectListener and
 * injectMode let the component set the fields from values it already holds, without building
 * providers.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableDialogInteractor_MembersInjector implements MembersInjector<TableDialogInteractor> {
  private final Provider<TableDialogInteractor.TableDialogPresenter> presenterProvider;

  private final Provider<TableDialogInteractor.Listener> listenerProvider;

  private final Provider<TableDialogInteractor.Mode> modeProvider;

  public TableDialogInteractor_MembersInjector(
      Provider<TableDialogInteractor.TableDialogPresenter> presenterProvider,
      Provider<TableDialogInteractor.Listener> listenerProvider,
      Provider<TableDialogInteractor.Mode> modeProvider) {
    this.presenterProvider = presenterProvider;
    this.listenerProvider = listenerProvider;
    this.modeProvider = modeProvider;
  }

  public static MembersInjector<TableDialogInteractor> create(
      Provider<TableDialogInteractor.TableDialogPresenter> presenterProvider,
      Provider<TableDialogInteractor.Listener> listenerProvider,
      Provider<TableDialogInteractor.Mode> modeProvider) {
    return new TableDialogInteractor_MembersInjector(presenterProvider, listenerProvider, modeProvider);
  }

  @Override
  public void injectMembers(TableDialogInteractor instance) {
    // The presenter provider is read twice, once for the base Interactor field and once for this
    // class's own presenter field. Unless the provider caches, the two fields may hold different
    // objects.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectListener(instance, listenerProvider.get());
    injectMode(instance, modeProvider.get());
  }

  public static void injectPresenter(TableDialogInteractor instance,
      TableDialogInteractor.TableDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListener(TableDialogInteractor instance, TableDialogInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectMode(TableDialogInteractor instance, TableDialogInteractor.Mode mode) {
    instance.mode = mode;
  }
}
