/*
 * Builds a HomeInteractor for tests without going through the injector, assigning its presenter,
 * context, WebAPI and admin pass code directly from the arguments; no argument is checked, so
 * nulls pass straight through.
 */
package com.fenletor.gomenu_byod.ribs.home;

import android.content.Context;

import com.fenletor.gomenu_byod.core.WebAPI;

public class TestHomeInteractor {

    private TestHomeInteractor() {
        // Prevent from creation
    }

    public static HomeInteractor create(final HomeInteractor.HomePresenter presenter,
                                        final Context context,
                                        final WebAPI webAPI,
                                        final String adminPassCode) {
        final HomeInteractor interactor = new HomeInteractor();
        interactor.presenter = presenter;
        interactor.context = context;
        interactor.webAPI = webAPI;
        interactor.adminPassCode = adminPassCode;
        return interactor;
    }
}
