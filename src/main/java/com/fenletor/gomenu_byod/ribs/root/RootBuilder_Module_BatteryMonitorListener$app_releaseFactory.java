/*
 * Produces a BatteryMonitorInteractor.Listener from a RootInteractor by way of
 * RootBuilder.Module.batteryMonitorListener$app_release. On each get the factory reads its
 * interactor provider and passes the result to the static method. That method throws
 * NullPointerException if the module returns null.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBuilder_Module_BatteryMonitorListener$app_releaseFactory implements Factory<BatteryMonitorInteractor.Listener> {
  private final Provider<RootInteractor> interactorProvider;

  public RootBuilder_Module_BatteryMonitorListener$app_releaseFactory(Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BatteryMonitorInteractor.Listener get() {
    // The interactor provider is resolved on each call. DaggerRootBuilder_Component wraps this
    // factory in DoubleCheck so that the listener is built only once.
    return batteryMonitorListener$app_release(interactorProvider.get());
  }

  public static RootBuilder_Module_BatteryMonitorListener$app_releaseFactory create(Provider<RootInteractor> interactorProvider) {
    return new RootBuilder_Module_BatteryMonitorListener$app_releaseFactory(interactorProvider);
  }

  /**
   * Callers holding a RootInteractor can use this without a factory. The same null check applies.
   */
  public static BatteryMonitorInteractor.Listener batteryMonitorListener$app_release(RootInteractor interactor) {
    return Preconditions.checkNotNull(RootBuilder.Module.batteryMonitorListener$app_release(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
