/*
 * Provides a NetworkMonitorRouter by handing a component and an interactor to the
 * router$app_release method of a given module companion. The factory keeps the companion and two
 * providers. On each get it resolves both providers, then delegates to the static method, which
 * throws NullPointerException if the companion returns null. It caches nothing.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory implements Factory<NetworkMonitorRouter> {
  private final NetworkMonitorBuilder.Module.Companion module;

  private final Provider<NetworkMonitorBuilder.Component> componentProvider;

  private final Provider<NetworkMonitorInteractor> interactorProvider;

  public NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory(NetworkMonitorBuilder.Module.Companion module, Provider<NetworkMonitorBuilder.Component> componentProvider, Provider<NetworkMonitorInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorRouter get() {
    // Both providers are resolved on every call, in this order: component first, then interactor.
    // Memoizing the router is left to whoever wraps this factory.
    return router$app_release(module, componentProvider.get(), interactorProvider.get());
  }

  public static NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory create(NetworkMonitorBuilder.Module.Companion module, Provider<NetworkMonitorBuilder.Component> componentProvider, Provider<NetworkMonitorInteractor> interactorProvider) {
    return new NetworkMonitorBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, interactorProvider);
  }

  /**
   * The static form lets a caller build a router from objects it already holds, without creating a
   * factory.
   */
  public static NetworkMonitorRouter router$app_release(NetworkMonitorBuilder.Module.Companion instance, NetworkMonitorBuilder.Component component, NetworkMonitorInteractor interactor) {
    return Preconditions.checkNotNull(instance.router$app_release(component, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
