/*
 * Creates the NetworkMonitorInteractor.Listener by passing the RootInteractor from
 * interactorProvider into the companion module's networkMonitorListener method, so network-monitor
 * callbacks are routed through the listener the module builds from the root interactor. Each get()
 * requests the interactor from the provider again.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory implements Factory<NetworkMonitorInteractor.Listener> {
  private final RootBuilder.Module.Companion module;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory(
      RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    this.module = module;
    // Holding the Provider defers the lookup of the interactor until get(), so the factory can
    // exist before the interactor does.
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorInteractor.Listener get() {
    // Two get() calls yield two listeners; they wrap the same interactor only if the provider
    // returns one shared instance.
    return networkMonitorListener$app_release(module, interactorProvider.get());
  }

  public static RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory create(
      RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Companion_NetworkMonitorListener$app_releaseFactory(module, interactorProvider);
  }

  public static NetworkMonitorInteractor.Listener networkMonitorListener$app_release(
      RootBuilder.Module.Companion instance, RootInteractor interactor) {
    // Null from the module raises NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.networkMonitorListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
