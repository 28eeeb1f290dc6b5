/*
 * Fills an InitializeInteractor's presenter, listener, context, components and network fields from
 * five providers. injectMembers pulls one value from each provider and assigns it through the
 * static inject methods. The component also calls those methods directly, with its own values. The
 * presenter is written twice: once into the base Interactor field and once into this interactor's
 * own field.
 */
package com.fenletor.gomenu_byod.ribs.initialize;

import android.content.Context;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class InitializeInteractor_MembersInjector implements MembersInjector<InitializeInteractor> {
  private final Provider<InitializeInteractor.InitializePresenter> presenterProvider;

  private final Provider<InitializeInteractor.Listener> listenerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Components> componentsProvider;

  private final Provider<Observable<Network>> networkProvider;

  public InitializeInteractor_MembersInjector(
      Provider<InitializeInteractor.InitializePresenter> presenterProvider,
      Provider<InitializeInteractor.Listener> listenerProvider,
      Provider<Context> contextProvider,
      Provider<Components> componentsProvider,
      Provider<Observable<Network>> networkProvider) {
    this.presenterProvider = presenterProvider;
    this.listenerProvider = listenerProvider;
    this.contextProvider = contextProvider;
    this.componentsProvider = componentsProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<InitializeInteractor> create(
      Provider<InitializeInteractor.InitializePresenter> presenterProvider,
      Provider<InitializeInteractor.Listener> listenerProvider,
      Provider<Context> contextProvider,
      Provider<Components> componentsProvider,
      Provider<Observable<Network>> networkProvider) {
    return new InitializeInteractor_MembersInjector(presenterProvider, listenerProvider, contextProvider, componentsProvider, networkProvider);
  }

  @Override
  public void injectMembers(InitializeInteractor instance) {
    // presenterProvider.get is called twice, so a provider that does not cache could give the two
    // presenter fields different objects.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // No null checks are made here, so whatever each provider returns, null included, is stored as
    // it is.
    injectListener(instance, listenerProvider.get());
    injectContext(instance, contextProvider.get());
    injectComponents(instance, componentsProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  /**
   * Static so that the component can set a field without building an injector; each of these
   * methods only assigns one field.
   */
  public static void injectPresenter(InitializeInteractor instance, InitializeInteractor.InitializePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListener(InitializeInteractor instance, InitializeInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectContext(InitializeInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectComponents(InitializeInteractor instance, Components components) {
    instance.components = components;
  }

  /**
   * Only the Observable is stored; nothing subscribes to it here.
   */
  public static void injectNetwork(InitializeInteractor instance, Observable<Network> network) {
    instance.network = network;
  }
}
