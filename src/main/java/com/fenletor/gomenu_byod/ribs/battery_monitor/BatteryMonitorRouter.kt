/*
 * Router for the battery monitor; it has no children and only ties the interactor to its
 * component.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor

import com.uber.rib.core.Router

class BatteryMonitorRouter(
    interactor: BatteryMonitorInteractor,
    component: BatteryMonitorBuilder.Component
) :
    Router<BatteryMonitorInteractor>(interactor, component)
