/*
 * Supplies an EmptyPresenter from the static BatteryMonitorBuilder.Module.presenter$app_release
 * method. The factory holds no state, so create() returns one shared instance instead of
 * allocating a new one each time.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryMonitorBuilder_Module_Presenter$app_releaseFactory implements Factory<EmptyPresenter> {
  @Override
  public EmptyPresenter get() {
    return presenter$app_release();
  }

  public static BatteryMonitorBuilder_Module_Presenter$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyPresenter presenter$app_release() {
    return Preconditions.checkNotNull(BatteryMonitorBuilder.Module.presenter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class delays building the shared instance until create() first touches it, and
  // class initialization makes that happen once even across threads.
  private static final class InstanceHolder {
    static final BatteryMonitorBuilder_Module_Presenter$app_releaseFactory INSTANCE = new BatteryMonitorBuilder_Module_Presenter$app_releaseFactory();
  }
}
