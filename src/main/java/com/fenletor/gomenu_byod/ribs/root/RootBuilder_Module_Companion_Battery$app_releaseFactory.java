/*
 * Supplies an Observable<BatteryStatus> by passing the relay from batteryRelayProvider into the
 * companion module's battery method. The relay is fetched again on each get(), so whether
 * successive observables share one relay depends on the binding behind that provider.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_Battery$app_releaseFactory implements Factory<Observable<BatteryStatus>> {
  private final RootBuilder.Module.Companion module;

  private final Provider<Relay<BatteryStatus>> batteryRelayProvider;

  public RootBuilder_Module_Companion_Battery$app_releaseFactory(
      RootBuilder.Module.Companion module,
      Provider<Relay<BatteryStatus>> batteryRelayProvider) {
    this.module = module;
    this.batteryRelayProvider = batteryRelayProvider;
  }

  @Override
  public Observable<BatteryStatus> get() {
    // The relay is resolved before the module is called, so a failure inside the provider surfaces
    // here and the module method never runs.
    return battery$app_release(module, batteryRelayProvider.get());
  }

  public static RootBuilder_Module_Companion_Battery$app_releaseFactory create(
      RootBuilder.Module.Companion module,
      Provider<Relay<BatteryStatus>> batteryRelayProvider) {
    return new RootBuilder_Module_Companion_Battery$app_releaseFactory(module, batteryRelayProvider);
  }

  public static Observable<BatteryStatus> battery$app_release(RootBuilder.Module.Companion instance,
      Relay<BatteryStatus> batteryRelay) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null to an injection site.
    return Preconditions.checkNotNull(instance.battery$app_release(batteryRelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
