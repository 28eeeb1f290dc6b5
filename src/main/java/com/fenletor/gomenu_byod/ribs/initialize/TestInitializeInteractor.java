/*
 * Builds an InitializeInteractor for tests by setting its five fields directly, without Dagger or
 * the members injector.
 */
package com.fenletor.gomenu_byod.ribs.initialize;

import android.content.Context;

import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import io.reactivex.Observable;

public class TestInitializeInteractor {
    /**
     * The private constructor limits the class to its static factory.
     */
    private TestInitializeInteractor() {}

    public static InitializeInteractor create(
            final InitializeInteractor.InitializePresenter presenter,
            final InitializeInteractor.Listener listener,
            final Context context,
            final Components components,
            final Observable<Network> network) {
        InitializeInteractor interactor = new InitializeInteractor();

        // Only the interactor's own presenter field is set here; the base Interactor presenter,
        // which the injector also fills, is not assigned.
        interactor.presenter = presenter;
        interactor.listener = listener;
        interactor.context = context;
        interactor.components = components;
        interactor.network = network;

        return interactor;
    }
}
