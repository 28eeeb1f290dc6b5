/*
 * Turns the relay from networkRelayProvider into an Observable<Network> through the static
 * RootBuilder.Module.network method. The relay is requested on every get(), so subscribers see
 * what producers push only when both sides receive the same relay instance.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Network$app_releaseFactory implements Factory<Observable<Network>> {
  private final Provider<Relay<Network>> networkRelayProvider;

  public RootBuilder_Module_Network$app_releaseFactory(
      Provider<Relay<Network>> networkRelayProvider) {
    this.networkRelayProvider = networkRelayProvider;
  }

  @Override
  public Observable<Network> get() {
    // The relay is fetched before the module method runs; a failure in the provider ends the call
    // there.
    return network$app_release(networkRelayProvider.get());
  }

  public static RootBuilder_Module_Network$app_releaseFactory create(
      Provider<Relay<Network>> networkRelayProvider) {
    return new RootBuilder_Module_Network$app_releaseFactory(networkRelayProvider);
  }

  public static Observable<Network> network$app_release(Relay<Network> networkRelay) {
    // A null observable results in NullPointerException with this message.
    return Preconditions.checkNotNull(RootBuilder.Module.network$app_release(networkRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
