/*
 * Fills a BYODInteractor's fields after the object exists, taking the presenter, network and
 * battery streams, table token, listener and admin pass code from six providers. injectMembers
 * reads each provider and passes the value to a static setter. DaggerBYODBuilder_Component calls
 * the same static setters directly. Because the setters write the interactor's fields directly,
 * those fields cannot be private, and this class has to live in the interactor's package.
 */
package com.fenletor.gomenu_byod.ribs.byod;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.model.BYODTableToken;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class BYODInteractor_MembersInjector implements MembersInjector<BYODInteractor> {
  private final Provider<BYODInteractor.BYODPresenter> presenterProvider;

  private final Provider<Observable<Network>> networkProvider;

  private final Provider<Observable<BatteryStatus>> batteryProvider;

  private final Provider<BYODTableToken> tokenProvider;

  private final Provider<BYODInteractor.Listener> listenerProvider;

  private final Provider<String> adminPassCodeProvider;

  public BYODInteractor_MembersInjector(Provider<BYODInteractor.BYODPresenter> presenterProvider,
      Provider<Observable<Network>> networkProvider,
      Provider<Observable<BatteryStatus>> batteryProvider, Provider<BYODTableToken> tokenProvider,
      Provider<BYODInteractor.Listener> listenerProvider,
      Provider<String> adminPassCodeProvider) {
    this.presenterProvider = presenterProvider;
    this.networkProvider = networkProvider;
    this.batteryProvider = batteryProvider;
    this.tokenProvider = tokenProvider;
    this.listenerProvider = listenerProvider;
    this.adminPassCodeProvider = adminPassCodeProvider;
  }

  public static MembersInjector<BYODInteractor> create(
      Provider<BYODInteractor.BYODPresenter> presenterProvider,
      Provider<Observable<Network>> networkProvider,
      Provider<Observable<BatteryStatus>> batteryProvider, Provider<BYODTableToken> tokenProvider,
      Provider<BYODInteractor.Listener> listenerProvider,
      Provider<String> adminPassCodeProvider) {
    return new BYODInteractor_MembersInjector(presenterProvider, networkProvider, batteryProvider, tokenProvider, listenerProvider, adminPassCodeProvider);
  }

  @Override
  public void injectMembers(BYODInteractor instance) {
    // The presenter is stored twice: first in the base RIBs Interactor's field through that
    // class's own injector, then in BYODInteractor's own presenter field. presenterProvider.get()
    // is called once for each, so an unscoped provider could supply two different objects.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Each remaining setter writes a separate field and nothing here reads them, so their order
    // only matters if the fields' setters are given side effects.
    injectNetwork(instance, networkProvider.get());
    injectBattery(instance, batteryProvider.get());
    injectToken(instance, tokenProvider.get());
    injectListener(instance, listenerProvider.get());
    injectAdminPassCode(instance, adminPassCodeProvider.get());
  }

  /**
   * Assigns the field directly without any check, so a null presenter is stored as is.
   */
  public static void injectPresenter(BYODInteractor instance,
      BYODInteractor.BYODPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNetwork(BYODInteractor instance, Observable<Network> network) {
    instance.network = network;
  }

  public static void injectBattery(BYODInteractor instance, Observable<BatteryStatus> battery) {
    instance.battery = battery;
  }

  public static void injectToken(BYODInteractor instance, BYODTableToken token) {
    instance.token = token;
  }

  public static void injectListener(BYODInteractor instance,
      BYODInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectAdminPassCode(BYODInteractor instance, String adminPassCode) {
    instance.adminPassCode = adminPassCode;
  }
}
