/*
 * Provides the Relay<Network> from the companion module's no-argument networkRelay method. Each
 * get() calls that method again, so any sharing of one relay between the network Observable
 * factory and RootInteractor's networkRelay field rests on the module or the binding, not on this
 * factory.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory implements Factory<Relay<Network>> {
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory(
      RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<Network> get() {
    return networkRelay$app_release(module);
  }

  public static RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory create(
      RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_NetworkRelay$app_releaseFactory(module);
  }

  public static Relay<Network> networkRelay$app_release(RootBuilder.Module.Companion instance) {
    // A null relay causes NullPointerException with this message.
    return Preconditions.checkNotNull(instance.networkRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
