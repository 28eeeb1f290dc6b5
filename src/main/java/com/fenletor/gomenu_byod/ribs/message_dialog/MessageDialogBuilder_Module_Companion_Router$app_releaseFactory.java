/*
 * Supplies a message dialog router by calling the router method on a module companion object. It
 * passes that method the component, view and interactor read from three providers. The companion
 * instance is fixed at construction, but the providers are read again on every get. So each call
 * builds a new router unless the caller wraps this factory in a caching provider.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageDialogBuilder_Module_Companion_Router$app_releaseFactory implements Factory<MessageDialogRouter> {
  // Receiver for the router method, supplied by whoever creates the factory.
  private final MessageDialogBuilder.Module.Companion module;

  private final Provider<MessageDialogBuilder.Component> componentProvider;

  private final Provider<MessageDialogView> viewProvider;

  private final Provider<MessageDialogInteractor> interactorProvider;

  public MessageDialogBuilder_Module_Companion_Router$app_releaseFactory(
      MessageDialogBuilder.Module.Companion module,
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogRouter get() {
    return router$app_release(module, componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static MessageDialogBuilder_Module_Companion_Router$app_releaseFactory create(
      MessageDialogBuilder.Module.Companion module,
      Provider<MessageDialogBuilder.Component> componentProvider,
      Provider<MessageDialogView> viewProvider,
      Provider<MessageDialogInteractor> interactorProvider) {
    return new MessageDialogBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, viewProvider, interactorProvider);
  }

  // Both get and direct callers come through here; a null result from the companion's method
  // throws NullPointerException with the given message.
  public static MessageDialogRouter router$app_release(MessageDialogBuilder.Module.Companion instance,
      MessageDialogBuilder.Component component, MessageDialogView view, MessageDialogInteractor interactor) {
    return Preconditions.checkNotNull(instance.router$app_release(component, view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
