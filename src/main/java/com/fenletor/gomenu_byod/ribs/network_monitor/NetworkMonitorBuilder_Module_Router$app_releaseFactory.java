/*
 * Provides a NetworkMonitorRouter from the static NetworkMonitorBuilder.Module.router$app_release.
 * It takes the component and interactor from the two providers it holds.
 * DaggerNetworkMonitorBuilder_Component wraps this factory in DoubleCheck, which makes the router
 * single per component.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMonitorBuilder_Module_Router$app_releaseFactory implements Factory<NetworkMonitorRouter> {
  private final Provider<NetworkMonitorBuilder.Component> componentProvider;

  private final Provider<NetworkMonitorInteractor> interactorProvider;

  public NetworkMonitorBuilder_Module_Router$app_releaseFactory(Provider<NetworkMonitorBuilder.Component> componentProvider, Provider<NetworkMonitorInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkMonitorRouter get() {
    // Both providers are read on each call, component before interactor. This factory does not
    // cache the router itself.
    return router$app_release(componentProvider.get(), interactorProvider.get());
  }

  public static NetworkMonitorBuilder_Module_Router$app_releaseFactory create(Provider<NetworkMonitorBuilder.Component> componentProvider, Provider<NetworkMonitorInteractor> interactorProvider) {
    return new NetworkMonitorBuilder_Module_Router$app_releaseFactory(componentProvider, interactorProvider);
  }

  public static NetworkMonitorRouter router$app_release(NetworkMonitorBuilder.Component component, NetworkMonitorInteractor interactor) {
    return Preconditions.checkNotNull(NetworkMonitorBuilder.Module.router$app_release(component, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
