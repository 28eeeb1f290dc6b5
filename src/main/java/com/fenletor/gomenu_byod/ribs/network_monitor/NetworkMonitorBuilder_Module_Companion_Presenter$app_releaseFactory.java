/*
 * Provides an EmptyPresenter by calling presenter$app_release on the module companion passed to
 * the constructor. get delegates to the static method, which throws NullPointerException if the
 * companion returns null.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory implements Factory<EmptyPresenter> {
  private final NetworkMonitorBuilder.Module.Companion module;

  public NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory(NetworkMonitorBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public EmptyPresenter get() {
    return presenter$app_release(module);
  }

  public static NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory create(NetworkMonitorBuilder.Module.Companion module) {
    return new NetworkMonitorBuilder_Module_Companion_Presenter$app_releaseFactory(module);
  }

  /**
   * No result is cached here, so each call asks the companion again. Sharing one presenter depends
   * on the caller wrapping this factory, for example in DoubleCheck.
   */
  public static EmptyPresenter presenter$app_release(NetworkMonitorBuilder.Module.Companion instance) {
    return Preconditions.checkNotNull(instance.presenter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
