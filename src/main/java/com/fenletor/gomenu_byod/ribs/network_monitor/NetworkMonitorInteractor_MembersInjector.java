/*
 * Fills the injectable fields of a NetworkMonitorInteractor: the base presenter, context and
 * listener. injectMembers reads each of its three providers once per call. The static
 * injectContext and injectListener are also called directly by
 * DaggerNetworkMonitorBuilder_Component with values from the parent component.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor;

import android.content.Context;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkMonitorInteractor_MembersInjector implements MembersInjector<NetworkMonitorInteractor> {
  private final Provider<EmptyPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkMonitorInteractor.Listener> listenerProvider;

  public NetworkMonitorInteractor_MembersInjector(Provider<EmptyPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<NetworkMonitorInteractor.Listener> listenerProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<NetworkMonitorInteractor> create(
      Provider<EmptyPresenter> presenterProvider, Provider<Context> contextProvider,
      Provider<NetworkMonitorInteractor.Listener> listenerProvider) {
    return new NetworkMonitorInteractor_MembersInjector(presenterProvider, contextProvider, listenerProvider);}

  @Override
  public void injectMembers(NetworkMonitorInteractor instance) {
   // The presenter is stored through the base Interactor injector because that field belongs to
   // the superclass.
   Interactor_MembersInjector.injectPresenter(instance,presenterProvider.get() );
    injectContext(instance, contextProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  // These helpers assign the fields as given, with no null check.
  // DaggerNetworkMonitorBuilder_Component checks for null before calling them.
  public static void injectContext(NetworkMonitorInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectListener(NetworkMonitorInteractor instance,
      NetworkMonitorInteractor.Listener listener) {
    instance.listener = listener;
  }
}
