/*
 * Pairs the network monitor's interactor with its builder component and adds no child routing.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor

import com.uber.rib.core.Router

class NetworkMonitorRouter(
    interactor: NetworkMonitorInteractor,
    component: NetworkMonitorBuilder.Component
) :
    Router<NetworkMonitorInteractor>(interactor, component)
