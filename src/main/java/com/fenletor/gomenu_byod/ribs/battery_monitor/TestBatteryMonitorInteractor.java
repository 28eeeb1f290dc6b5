/*
 * Creates a BatteryMonitorInteractor with context and listener assigned directly, bypassing the
 * component, so its presenter and router remain unset until a caller supplies them.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor;

import android.content.Context;

public class TestBatteryMonitorInteractor {

  private TestBatteryMonitorInteractor() {
  }

  public static BatteryMonitorInteractor create(
      final Context context,
      final BatteryMonitorInteractor.Listener listener) {
    final BatteryMonitorInteractor interactor = new BatteryMonitorInteractor();
    interactor.context = context;
    interactor.listener = listener;
    return interactor;
  }
}
