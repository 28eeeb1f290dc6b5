/*
 * Creates a message dialog interactor with its presenter, listener and error message assigned
 * directly, without dependency injection.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog;

import com.fenletor.gomenu_byod.ribs.message_dialog.util.ErrorMessage;

public class TestMessageDialogInteractor {

  /**
   * Private so that the class is used only through the static create method.
   */
  private TestMessageDialogInteractor () {}

  public static MessageDialogInteractor create (final MessageDialogInteractor.MessageDialogPresenter presenter,
                                                final MessageDialogInteractor.Listener listener,
                                                final ErrorMessage errorMessage) {
    // Fields are set as given, so null arguments stay null in the interactor.
    final MessageDialogInteractor interactor = new MessageDialogInteractor();
    interactor.presenter = presenter;
    interactor.listener = listener;
    interactor.errorMessage = errorMessage;
    return interactor;
  }
}
