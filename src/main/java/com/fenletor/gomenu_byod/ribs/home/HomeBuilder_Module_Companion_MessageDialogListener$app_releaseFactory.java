/*
 * Provides the message dialog listener by calling messageDialogListener$app_release on a stored
 * Module.Companion, passing the interactor resolved from interactorProvider. Construction only
 * stores both references, and the module is first called when get runs.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_MessageDialogListener$app_releaseFactory implements Factory<MessageDialogInteractor.Listener> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<HomeInteractor> interactorProvider;

  public HomeBuilder_Module_Companion_MessageDialogListener$app_releaseFactory(
      HomeBuilder.Module.Companion module, Provider<HomeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogInteractor.Listener get() {
    // Resolves the interactor and calls the module on every call; nothing is cached inside this
    // factory.
    return messageDialogListener$app_release(module, interactorProvider.get());
  }

  public static HomeBuilder_Module_Companion_MessageDialogListener$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<HomeInteractor> interactorProvider) {
    return new HomeBuilder_Module_Companion_MessageDialogListener$app_releaseFactory(module, interactorProvider);
  }

  public static MessageDialogInteractor.Listener messageDialogListener$app_release(
      HomeBuilder.Module.Companion instance, HomeInteractor interactor) {
    // Usable without a factory instance. A null listener from the companion becomes a
    // NullPointerException, not a null return.
    return Preconditions.checkNotNull(instance.messageDialogListener$app_release(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
