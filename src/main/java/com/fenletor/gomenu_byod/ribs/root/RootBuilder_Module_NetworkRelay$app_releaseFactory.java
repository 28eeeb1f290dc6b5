/*
 * Supplies the Relay<Network> from the static no-argument RootBuilder.Module.networkRelay method,
 * through a single shared factory instance.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_NetworkRelay$app_releaseFactory implements Factory<Relay<Network>> {
  /**
   * A single instance is enough because the factory holds no state and the module method is
   * static.
   */
  private static final RootBuilder_Module_NetworkRelay$app_releaseFactory INSTANCE = new RootBuilder_Module_NetworkRelay$app_releaseFactory();

  @Override
  public Relay<Network> get() {
    return networkRelay$app_release();
  }

  public static RootBuilder_Module_NetworkRelay$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Relay<Network> networkRelay$app_release() {
    // Every get() calls the module method again; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(RootBuilder.Module.networkRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
