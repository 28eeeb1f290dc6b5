/*
 * Produces the InitializeInteractor.Listener by handing the RootInteractor from interactorProvider
 * to the companion module's initializeListener method. The provider is read at get() time rather
 * than at construction, and each create() call builds a separate factory around the given module
 * and provider.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.ribs.initialize.InitializeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_InitializeListener$app_releaseFactory implements Factory<InitializeInteractor.Listener> {
  private final RootBuilder.Module.Companion module;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Companion_InitializeListener$app_releaseFactory(
      RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeInteractor.Listener get() {
    // Each call pulls the interactor anew and builds a fresh listener from it through the module.
    return initializeListener$app_release(module, interactorProvider.get());
  }

  public static RootBuilder_Module_Companion_InitializeListener$app_releaseFactory create(
      RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Companion_InitializeListener$app_releaseFactory(module, interactorProvider);
  }

  public static InitializeInteractor.Listener initializeListener$app_release(
      RootBuilder.Module.Companion instance, RootInteractor interactor) {
    // A null listener from the module fails fast with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.initializeListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
