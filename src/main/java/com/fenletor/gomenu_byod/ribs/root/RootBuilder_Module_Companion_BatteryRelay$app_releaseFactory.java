/*
 * Provides the Relay<BatteryStatus> from the companion module's no-argument batteryRelay method.
 * Every get() calls that method again, so the battery Observable factory and RootInteractor's
 * batteryRelay field see one shared relay only if the module or the component's binding makes them
 * share it.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_BatteryRelay$app_releaseFactory implements Factory<Relay<BatteryStatus>> {
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_BatteryRelay$app_releaseFactory(
      RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Relay<BatteryStatus> get() {
    return batteryRelay$app_release(module);
  }

  public static RootBuilder_Module_Companion_BatteryRelay$app_releaseFactory create(
      RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_BatteryRelay$app_releaseFactory(module);
  }

  public static Relay<BatteryStatus> batteryRelay$app_release(RootBuilder.Module.Companion instance) {
    // A null relay is rejected here with a NullPointerException rather than passed on.
    return Preconditions.checkNotNull(instance.batteryRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
