/*
 * Builds the MessageDialogInteractor.Listener for the home dependency graph by handing a
 * HomeInteractor to HomeBuilder.Module.messageDialogListener$app_release. get() takes the
 * interactor from the provider on each call and defers to the static method, whose null check
 * fails with the quoted message instead of letting a null listener into the graph.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBuilder_Module_MessageDialogListener$app_releaseFactory implements Factory<MessageDialogInteractor.Listener> {
  /**
   * Kept as a provider so the interactor is looked up only when get() runs, not at construction.
   */
  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_MessageDialogListener$app_releaseFactory(
      Provider<HomeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogInteractor.Listener get() {
    return messageDialogListener$app_release(interactorProvider.get());
  }

  public static HomeBuilder_Module_MessageDialogListener$app_releaseFactory create(
      Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_MessageDialogListener$app_releaseFactory(interactorProvider);
  }

  public static MessageDialogInteractor.Listener messageDialogListener$app_release(
      HomeInteractor interactor) {
    return Preconditions.checkNotNull(HomeBuilder.Module.messageDialogListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
