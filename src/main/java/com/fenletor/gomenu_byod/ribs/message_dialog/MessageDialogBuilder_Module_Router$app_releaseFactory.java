/*
 * Builds a message dialog router through the static router method on the builder's Module, taking
 * the component, view and interactor from three providers. Each get reads all three providers and
 * calls the module method again. DaggerMessageDialogBuilder_Component wraps this factory in
 * DoubleCheck so that only one router is kept.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDialogBuilder_Module_Router$app_releaseFactory implements Factory<MessageDialogRouter> {
  private final Provider<MessageDialogBuilder.Component> componentProvider;

  private final Provider<MessageDialogView> viewProvider;

  private final Provider<MessageDialogInteractor> interactorProvider;

  public MessageDialogBuilder_Module_Router$app_releaseFactory(
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogRouter get() {
    // Providers are read in the module method's parameter order: component, view, interactor.
    return router$app_release(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static MessageDialogBuilder_Module_Router$app_releaseFactory create(
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    return new MessageDialogBuilder_Module_Router$app_releaseFactory(componentProvider, viewProvider, interactorProvider);
  }

  // No module instance is needed because the method is static on Module; a null result throws
  // NullPointerException.
  public static MessageDialogRouter router$app_release(MessageDialogBuilder.Component component,
      MessageDialogView view, MessageDialogInteractor interactor) {
    return Preconditions.checkNotNull(MessageDialogBuilder.Module.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
