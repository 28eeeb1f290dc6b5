/*
 * Produces the NetworkMonitorInteractor.Listener by passing the RootInteractor from
 * interactorProvider to the static RootBuilder.Module.networkMonitorListener method. The factory
 * keeps only the provider, which is asked for the interactor at each get().
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_NetworkMonitorListener$app_releaseFactory implements Factory<NetworkMonitorInteractor.Listener> {
  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_NetworkMonitorListener$app_releaseFactory(
      Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorInteractor.Listener get() {
    // Every call creates a listener from a freshly requested interactor; two calls share an
    // interactor only if the provider returns the same object.
    return networkMonitorListener$app_release(interactorProvider.get());
  }

  public static RootBuilder_Module_NetworkMonitorListener$app_releaseFactory create(
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_NetworkMonitorListener$app_releaseFactory(interactorProvider);
  }

  public static NetworkMonitorInteractor.Listener networkMonitorListener$app_release(
      RootInteractor interactor) {
    // A null listener throws NullPointerException with this message.
    return Preconditions.checkNotNull(RootBuilder.Module.networkMonitorListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
