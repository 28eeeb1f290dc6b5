/*
 * Exposes network updates as an Observable<Network> by passing the relay from networkRelayProvider
 * to the companion module's network method. Because the relay comes from a provider on every
 * get(), consumers of the observable see events pushed into that relay only when it is the same
 * instance the producers write to.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_Network$app_releaseFactory implements Factory<Observable<Network>> {
  private final RootBuilder.Module.Companion module;

  private final Provider<Relay<Network>> networkRelayProvider;

  public RootBuilder_Module_Companion_Network$app_releaseFactory(
      RootBuilder.Module.Companion module,
      Provider<Relay<Network>> networkRelayProvider) {
    this.module = module;
    this.networkRelayProvider = networkRelayProvider;
  }

  @Override
  public Observable<Network> get() {
    // The relay is obtained before the module runs; an exception from the provider stops the call
    // before the module is reached.
    return network$app_release(module, networkRelayProvider.get());
  }

  public static RootBuilder_Module_Companion_Network$app_releaseFactory create(
      RootBuilder.Module.Companion module,
      Provider<Relay<Network>> networkRelayProvider) {
    return new RootBuilder_Module_Companion_Network$app_releaseFactory(module, networkRelayProvider);
  }

  public static Observable<Network> network$app_release(RootBuilder.Module.Companion instance,
      Relay<Network> networkRelay) {
    // A null observable from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.network$app_release(networkRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
