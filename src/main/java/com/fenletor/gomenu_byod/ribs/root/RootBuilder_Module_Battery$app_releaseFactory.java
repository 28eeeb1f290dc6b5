/*
 * Turns a battery relay into an Observable of BatteryStatus through
 * RootBuilder.Module.battery$app_release. On each get the factory resolves its relay provider,
 * then delegates to the static method, which throws NullPointerException on a null result.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Battery$app_releaseFactory implements Factory<Observable<BatteryStatus>> {
  private final Provider<Relay<BatteryStatus>> batteryRelayProvider;

  public RootBuilder_Module_Battery$app_releaseFactory(Provider<Relay<BatteryStatus>> batteryRelayProvider) {
    this.batteryRelayProvider = batteryRelayProvider;
  }

  @Override
  public Observable<BatteryStatus> get() {
    // The relay provider is read on every call. The component passes a DoubleCheck relay, so each
    // call sees the same relay.
    return battery$app_release(batteryRelayProvider.get());
  }

  public static RootBuilder_Module_Battery$app_releaseFactory create(Provider<Relay<BatteryStatus>> batteryRelayProvider) {
    return new RootBuilder_Module_Battery$app_releaseFactory(batteryRelayProvider);
  }

  /**
   * No caching happens here; each call asks the module method again.
   */
  public static Observable<BatteryStatus> battery$app_release(Relay<BatteryStatus> batteryRelay) {
    return Preconditions.checkNotNull(RootBuilder.Module.battery$app_release(batteryRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
