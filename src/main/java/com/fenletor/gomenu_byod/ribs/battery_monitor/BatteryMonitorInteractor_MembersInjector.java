/*
 * Fills the injectable fields of an already built BatteryMonitorInteractor in order: first the
 * presenter field inherited from Interactor, then context, then listener. In injectMembers each
 * value comes from a provider read at injection time. DaggerBatteryMonitorBuilder_Component reuses
 * the static injectContext and injectListener helpers with values it obtains itself.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor;

import android.content.Context;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryMonitorInteractor_MembersInjector implements MembersInjector<BatteryMonitorInteractor> {
  private final Provider<EmptyPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BatteryMonitorInteractor.Listener> listenerProvider;

  public BatteryMonitorInteractor_MembersInjector(Provider<EmptyPresenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<BatteryMonitorInteractor.Listener> listenerProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<BatteryMonitorInteractor> create(
      Provider<EmptyPresenter> presenterProvider, Provider<Context> contextProvider,
      Provider<BatteryMonitorInteractor.Listener> listenerProvider) {
    return new BatteryMonitorInteractor_MembersInjector(presenterProvider, contextProvider, listenerProvider);
  }

  @Override
  public void injectMembers(BatteryMonitorInteractor instance) {
    // The presenter is set through Interactor's injector because that field is declared in the
    // base class, not in BatteryMonitorInteractor.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  // These are direct field writes, so the context and listener fields must stay visible to this
  // package for these helpers and TestBatteryMonitorInteractor to compile.
  public static void injectContext(BatteryMonitorInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectListener(BatteryMonitorInteractor instance,
      BatteryMonitorInteractor.Listener listener) {
    instance.listener = listener;
  }
}
