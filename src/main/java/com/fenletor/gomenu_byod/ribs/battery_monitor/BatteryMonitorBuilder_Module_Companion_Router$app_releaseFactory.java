/*
 * Builds a BatteryMonitorRouter by passing a component and an interactor, each pulled from its own
 * Provider at call time, to the companion's router$app_release method. get() reads both providers,
 * component first and then interactor, and hands the values to the static helper, which rejects a
 * null router. Whether repeated calls yield the same router depends on the providers and on any
 * caching wrapper a caller adds, not on this class.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryMonitorBuilder_Module_Companion_Router$app_releaseFactory implements Factory<BatteryMonitorRouter> {
  private final BatteryMonitorBuilder.Module.Companion module;

  private final Provider<BatteryMonitorBuilder.Component> componentProvider;

  private final Provider<BatteryMonitorInteractor> interactorProvider;

  public BatteryMonitorBuilder_Module_Companion_Router$app_releaseFactory(
      BatteryMonitorBuilder.Module.Companion module,
      Provider<BatteryMonitorBuilder.Component> componentProvider,
      Provider<BatteryMonitorInteractor> interactorProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BatteryMonitorRouter get() {
    // The providers are read on each call rather than at construction, so the factory can exist
    // before the component or interactor it will use.
    return router$app_release(module, componentProvider.get(), interactorProvider.get());
  }

  public static BatteryMonitorBuilder_Module_Companion_Router$app_releaseFactory create(
      BatteryMonitorBuilder.Module.Companion module,
      Provider<BatteryMonitorBuilder.Component> componentProvider,
      Provider<BatteryMonitorInteractor> interactorProvider) {
    return new BatteryMonitorBuilder_Module_Companion_Router$app_releaseFactory(module, componentProvider, interactorProvider);
  }

  public static BatteryMonitorRouter router$app_release(BatteryMonitorBuilder.Module.Companion instance,
      BatteryMonitorBuilder.Component component, BatteryMonitorInteractor interactor) {
    // A null router from the companion throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.router$app_release(component, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
