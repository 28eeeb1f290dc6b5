/*
 * Completes a RootInteractor after construction by writing its presenter, network relay and
 * battery relay from three providers. The network and battery relays are the same types that the
 * module factories expose as Observables, so the interactor sees events on those streams only when
 * these providers and the Observable factories resolve to the same relay instances. injectMembers
 * is the normal entry point, and the static inject methods write one field each.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RootInteractor's injected fields in a fixed order: the base Interactor presenter first,
 * then presenter, networkRelay and batteryRelay.
 */
public final class RootInteractor_MembersInjector implements MembersInjector<RootInteractor> {
  /**
   * Read twice per injection: once for the base Interactor field and once for RootInteractor's own
   * presenter field.
   */
  private final Provider<RootInteractor.RootPresenter> presenterProvider;

  private final Provider<Relay<Network>> networkRelayProvider;

  private final Provider<Relay<BatteryStatus>> batteryRelayProvider;

  public RootInteractor_MembersInjector(Provider<RootInteractor.RootPresenter> presenterProvider,
      Provider<Relay<Network>> networkRelayProvider,
      Provider<Relay<BatteryStatus>> batteryRelayProvider) {
    this.presenterProvider = presenterProvider;
    this.networkRelayProvider = networkRelayProvider;
    this.batteryRelayProvider = batteryRelayProvider;
  }

  public static MembersInjector<RootInteractor> create(
      Provider<RootInteractor.RootPresenter> presenterProvider,
      Provider<Relay<Network>> networkRelayProvider,
      Provider<Relay<BatteryStatus>> batteryRelayProvider) {
    return new RootInteractor_MembersInjector(presenterProvider, networkRelayProvider, batteryRelayProvider);
  }

  @Override
  public void injectMembers(RootInteractor instance) {
    // The base Interactor field is filled first so that the superclass part of the object is
    // populated before the subclass fields.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // presenterProvider.get() is called a second time here, so the base field and this field hold
    // the same object only when the provider returns one instance per call; an unscoped provider
    // would give two presenters.
    injectPresenter(instance, presenterProvider.get());
    // The relay fields are set after both presenter fields, and each provider is read exactly once
    // per injectMembers call.
    injectNetworkRelay(instance, networkRelayProvider.get());
    injectBatteryRelay(instance, batteryRelayProvider.get());
  }

  /**
   * Writes the field directly with no checks, so a null presenter is stored as null.
   */
  public static void injectPresenter(RootInteractor instance, RootInteractor.RootPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain field assignment; a relay passed in here replaces any relay set earlier.
   */
  public static void injectNetworkRelay(RootInteractor instance, Relay<Network> networkRelay) {
    instance.networkRelay = networkRelay;
  }

  /**
   * Plain field assignment with no validation; the battery relay is stored as given.
   */
  public static void injectBatteryRelay(RootInteractor instance, Relay<BatteryStatus> batteryRelay) {
    instance.batteryRelay = batteryRelay;
  }
}
