/*
 * Builds a BYODInteractor with its fields set by hand instead of through a component, for tests
 * that provide their own presenter, streams, token, listener and pass code.
 */
package com.fenletor.gomenu_byod.ribs.byod;

import com.fenletor.gomenu_byod.model.BYODTableToken;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import io.reactivex.Observable;

public class TestBYODInteractor {

  private TestBYODInteractor() {
  }
  
  public static BYODInteractor create(
      BYODInteractor.BYODPresenter presenter,
      Observable<Network> network,
      Observable<BatteryStatus> battery,
      BYODTableToken token,
      BYODInteractor.Listener listener,
      String adminPassCode) {
    
    BYODInteractor interactor = new BYODInteractor();
    
    // Only BYODInteractor's own presenter field is set. The base Interactor's presenter, which
    // both injectors also set, is not set here, and any null argument is stored as given.
    interactor.presenter = presenter;
    interactor.network = network;
    interactor.battery = battery;
    interactor.token = token;
    interactor.listener = listener;
    interactor.adminPassCode = adminPassCode;
    
    return interactor;
  }
}
