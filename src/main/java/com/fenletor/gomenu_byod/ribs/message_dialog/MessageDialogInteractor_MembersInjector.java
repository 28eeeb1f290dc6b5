/*
 * Sets the three fields a message dialog interactor needs: presenter, listener and error message.
 * injectMembers reads each provider and writes the value through the static helpers. Those helpers
 * assign the interactor's fields directly. DaggerMessageDialogBuilder_Component also calls them on
 * their own, with no provider involved.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.ribs.message_dialog.util.ErrorMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDialogInteractor_MembersInjector implements MembersInjector<MessageDialogInteractor> {
  private final Provider<MessageDialogInteractor.MessageDialogPresenter> presenterProvider;

  private final Provider<MessageDialogInteractor.Listener> listenerProvider;

  private final Provider<ErrorMessage> errorMessageProvider;

  public MessageDialogInteractor_MembersInjector(
      Provider<MessageDialogInteractor.MessageDialogPresenter> presenterProvider,
      Provider<MessageDialogInteractor.Listener> listenerProvider,
      Provider<ErrorMessage> errorMessageProvider) {
    this.presenterProvider = presenterProvider;
    this.listenerProvider = listenerProvider;
    this.errorMessageProvider = errorMessageProvider;
  }

  @Override
  public void injectMembers(MessageDialogInteractor instance) {
    // The presenter goes first into the base Interactor's field and then into this class's own
    // field. presenterProvider is read twice, so the two fields share one object only if that
    // provider returns the same instance each time.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectListener(instance, listenerProvider.get());
    injectErrorMessage(instance, errorMessageProvider.get());
  }

  public static MembersInjector<MessageDialogInteractor> create(
      Provider<MessageDialogInteractor.MessageDialogPresenter> presenterProvider,
      Provider<MessageDialogInteractor.Listener> listenerProvider,
      Provider<ErrorMessage> errorMessageProvider) {
    return new MessageDialogInteractor_MembersInjector(presenterProvider, listenerProvider, errorMessageProvider);
  }

  public static void injectPresenter(MessageDialogInteractor instance,
      MessageDialogInteractor.MessageDialogPresenter presenter) {
    // Plain assignment with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }

  public static void injectListener(MessageDialogInteractor instance,
      MessageDialogInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectErrorMessage(MessageDialogInteractor instance,
      ErrorMessage errorMessage) {
    instance.errorMessage = errorMessage;
  }
}
