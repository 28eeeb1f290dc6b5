/*
 * Builds the BatteryMonitorInteractor.Listener by giving the RootInteractor from
 * interactorProvider to the companion module, so battery-monitor callbacks reach whatever listener
 * the module makes from the root interactor. Each create() returns a new factory, and each get()
 * asks the provider for the interactor again.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_Companion_BatteryMonitorListener$app_releaseFactory implements Factory<BatteryMonitorInteractor.Listener> {
  private final RootBuilder.Module.Companion module;

  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_Companion_BatteryMonitorListener$app_releaseFactory(
      RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    this.module = module;
    // A Provider is kept instead of the interactor itself, so the factory can be built before any
    // RootInteractor is available.
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BatteryMonitorInteractor.Listener get() {
    // The interactor is taken at call time; two get() calls produce two listeners, tied to the
    // same interactor only if the provider returns the same one.
    return batteryMonitorListener$app_release(module, interactorProvider.get());
  }

  public static RootBuilder_Module_Companion_BatteryMonitorListener$app_releaseFactory create(
      RootBuilder.Module.Companion module,
      Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_Companion_BatteryMonitorListener$app_releaseFactory(module, interactorProvider);
  }

  public static BatteryMonitorInteractor.Listener batteryMonitorListener$app_release(
      RootBuilder.Module.Companion instance, RootInteractor interactor) {
    // A null listener from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.batteryMonitorListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
