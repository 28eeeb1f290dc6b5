/*
 * Builds a TableDialogInteractor for tests by assigning presenter, listener and mode directly,
 * skipping the component; null arguments are stored as given.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog;

public class TestTableDialogInteractor {

  private TestTableDialogInteractor() {}

  public static TableDialogInteractor create(
      final TableDialogInteractor.TableDialogPresenter presenter,
      final TableDialogInteractor.Listener listener,
      final TableDialogInteractor.Mode mode) {
    TableDialogInteractor instance = new TableDialogInteractor();
    instance.presenter = presenter;
    instance.listener = listener;
    instance.mode = mode;
    return instance;
  }
}
