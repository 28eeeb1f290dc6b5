/*
 * Produces a BatteryMonitorRouter from the static BatteryMonitorBuilder.Module.router$app_release
 * method, passing it the component and interactor drawn from the two providers given at
 * construction. DaggerBatteryMonitorBuilder_Component wires this factory with instance providers
 * for itself and its interactor and wraps it in DoubleCheck, so within one component the router is
 * built only once.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryMonitorBuilder_Module_Router$app_releaseFactory implements Factory<BatteryMonitorRouter> {
  private final Provider<BatteryMonitorBuilder.Component> componentProvider;

  private final Provider<BatteryMonitorInteractor> interactorProvider;

  public BatteryMonitorBuilder_Module_Router$app_releaseFactory(
      Provider<BatteryMonitorBuilder.Component> componentProvider,
      Provider<BatteryMonitorInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BatteryMonitorRouter get() {
    // The component is fetched before the interactor, and both are taken fresh on each call. A
    // null router from Module is rejected in the static helper below.
    return router$app_release(componentProvider.get(), interactorProvider.get());
  }

  public static BatteryMonitorBuilder_Module_Router$app_releaseFactory create(
      Provider<BatteryMonitorBuilder.Component> componentProvider,
      Provider<BatteryMonitorInteractor> interactorProvider) {
    return new BatteryMonitorBuilder_Module_Router$app_releaseFactory(componentProvider, interactorProvider);
  }

  public static BatteryMonitorRouter router$app_release(BatteryMonitorBuilder.Component component,
      BatteryMonitorInteractor interactor) {
    return Preconditions.checkNotNull(BatteryMonitorBuilder.Module.router$app_release(component, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
