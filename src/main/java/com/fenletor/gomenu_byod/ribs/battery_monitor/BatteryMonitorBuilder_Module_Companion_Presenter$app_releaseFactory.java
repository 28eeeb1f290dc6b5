/*
 * Supplies an EmptyPresenter for injection by calling presenter$app_release on the
 * BatteryMonitorBuilder.Module.Companion instance given at construction. Both get() and the static
 * helper follow that single path. Each call asks the companion again, and nothing is cached here.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryMonitorBuilder_Module_Companion_Presenter$app_releaseFactory implements Factory<EmptyPresenter> {
  private final BatteryMonitorBuilder.Module.Companion module;

  public BatteryMonitorBuilder_Module_Companion_Presenter$app_releaseFactory(
      BatteryMonitorBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public EmptyPresenter get() {
    return presenter$app_release(module);
  }

  public static BatteryMonitorBuilder_Module_Companion_Presenter$app_releaseFactory create(
      BatteryMonitorBuilder.Module.Companion module) {
    return new BatteryMonitorBuilder_Module_Companion_Presenter$app_releaseFactory(module);
  }

  public static EmptyPresenter presenter$app_release(
      BatteryMonitorBuilder.Module.Companion instance) {
    // A null from the companion fails here with a NullPointerException carrying this message, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNull(instance.presenter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
