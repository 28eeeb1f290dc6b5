/*
 * Creates a NetworkMonitorInteractor with its context and listener set directly, without a
 * component. The base presenter is left as the constructor sets it.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor;

import android.content.Context;

public class TestNetworkMonitorInteractor {
    private TestNetworkMonitorInteractor() {}

    public static NetworkMonitorInteractor create(final Context context,
                                                  final NetworkMonitorInteractor.Listener listener) {
        final NetworkMonitorInteractor interactor = new NetworkMonitorInteractor();
        interactor.context = context;
        interactor.listener = listener;
        return interactor;
    }
}
