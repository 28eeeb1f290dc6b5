/*
 * Provides a Relay of BatteryStatus from the static RootBuilder.Module.batteryRelay$app_release,
 * with a null result throwing NullPointerException. The factory has no state.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_BatteryRelay$app_releaseFactory implements Factory<Relay<BatteryStatus>> {
  @Override
  public Relay<BatteryStatus> get() {
    return batteryRelay$app_release();
  }

  public static RootBuilder_Module_BatteryRelay$app_releaseFactory create() {
    // Returns one shared factory held in InstanceHolder, created on first use. Each relay call
    // still asks the module method again unless the caller memoizes the result.
    return InstanceHolder.INSTANCE;
  }

  public static Relay<BatteryStatus> batteryRelay$app_release() {
    return Preconditions.checkNotNull(RootBuilder.Module.batteryRelay$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final RootBuilder_Module_BatteryRelay$app_releaseFactory INSTANCE = new RootBuilder_Module_BatteryRelay$app_releaseFactory();
  }
}
