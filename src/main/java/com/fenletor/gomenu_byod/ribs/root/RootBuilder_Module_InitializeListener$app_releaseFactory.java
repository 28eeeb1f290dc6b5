/*
 * Builds the InitializeInteractor.Listener by passing the RootInteractor from interactorProvider
 * to the static RootBuilder.Module.initializeListener method. No module instance is held, so the
 * factory's only state is the provider, read once per get().
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.ribs.initialize.InitializeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_InitializeListener$app_releaseFactory implements Factory<InitializeInteractor.Listener> {
  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_InitializeListener$app_releaseFactory(
      Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitializeInteractor.Listener get() {
    // Each call resolves the interactor afresh and yields a new listener built from it.
    return initializeListener$app_release(interactorProvider.get());
  }

  public static RootBuilder_Module_InitializeListener$app_releaseFactory create(
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_InitializeListener$app_releaseFactory(interactorProvider);
  }

  public static InitializeInteractor.Listener initializeListener$app_release(
      RootInteractor interactor) {
    // A null listener from the static module method triggers NullPointerException with this
    // message.
    return Preconditions.checkNotNull(RootBuilder.Module.initializeListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
