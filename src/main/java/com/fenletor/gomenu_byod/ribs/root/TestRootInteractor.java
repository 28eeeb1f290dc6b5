/*
 * Builds a RootInteractor by hand, setting its presenter, network relay and battery relay directly
 * instead of going through RootInteractor_MembersInjector.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

public class TestRootInteractor {
    /**
     * The private constructor stops instances of this holder class; only the static create method
     * is meant to be used.
     */
    private TestRootInteractor() {
    }

    public static RootInteractor create(final RootInteractor.RootPresenter presenter,
                                        final Relay<Network> networkRelay,
                                        final Relay<BatteryStatus> batteryRelay) {
        // The fields are set on a freshly constructed interactor, and only these three are
        // assigned; the base Interactor presenter that injectMembers also writes is not set here.
        final RootInteractor rootInteractor = new RootInteractor();
        rootInteractor.presenter = presenter;
        rootInteractor.networkRelay = networkRelay;
        rootInteractor.batteryRelay = batteryRelay;

        return rootInteractor;
    }
}
