/*
 * Provides an EmptyPresenter from the static NetworkMonitorBuilder.Module.presenter$app_release.
 * The factory holds no state, so every caller gets one shared instance.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorBuilder_Module_Presenter$app_releaseFactory implements Factory<EmptyPresenter> {
  @Override
  public EmptyPresenter get() {
    return presenter$app_release();
  }

  public static NetworkMonitorBuilder_Module_Presenter$app_releaseFactory create() {
    // The factory is stateless, so a single instance in InstanceHolder is reused. It is created on
    // first use of the holder class.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static EmptyPresenter presenter$app_release() {
    return Preconditions.checkNotNull(NetworkMonitorBuilder.Module.presenter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetworkMonitorBuilder_Module_Presenter$app_releaseFactory INSTANCE = new NetworkMonitorBuilder_Module_Presenter$app_releaseFactory();
  }
}
