/*
 * Assembles the root object graph. The Builder requires a RibActivity, a RootInteractor, a
 * RootView and a parent component, then initialize wires every provider once. The view serves as
 * the presenter and the activity as the context. Relays, observables, listeners and the router are
 * wrapped in DoubleCheck, so each accessor returns one instance per component.
 * injectRootInteractor gives the interactor the same relay instances that back the network and
 * battery observables.
 */
package com.fenletor.gomenu_byod.ribs.root;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.RibActivity;
import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorInteractor;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;
import com.fenletor.gomenu_byod.ribs.initialize.InitializeInteractor;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;
import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DaggerRootBuilder_Component implements RootBuilder.Component {
  private Provider<RootView> viewProvider;

  private Provider<Relay<Network>> networkRelay$app_releaseProvider;

  private Provider<Relay<BatteryStatus>> batteryRelay$app_releaseProvider;

  private Provider<RootInteractor> interactorProvider;

  private Provider<RootBuilder.Component> componentProvider;

  private Provider<BatteryMonitorInteractor.Listener> batteryMonitorListener$app_releaseProvider;

  private Provider<NetworkMonitorInteractor.Listener> networkMonitorListener$app_releaseProvider;

  private Provider<InitializeInteractor.Listener> initializeListener$app_releaseProvider;

  private Provider<RibActivity> ribActivityProvider;

  private Provider<Context> context$app_releaseProvider;

  private Provider<Components> components$app_releaseProvider;

  private Provider<Observable<Network>> network$app_releaseProvider;

  private Provider<Observable<BatteryStatus>> battery$app_releaseProvider;

  private Provider<RootRouter> router$app_releaseProvider;

  private Provider<RootInteractor.RootPresenter> presenter$app_releaseProvider;

  private DaggerRootBuilder_Component(
      RootBuilder.ParentComponent parentComponent,
      RibActivity ribActivityParam,
      RootInteractor interactorParam,
      RootView viewParam) {
    initialize(parentComponent, ribActivityParam, interactorParam, viewParam);
  }

  public static RootBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final RootBuilder.ParentComponent parentComponent,
      final RibActivity ribActivityParam,
      final RootInteractor interactorParam,
      final RootView viewParam) {
    // viewProvider is shared by the presenter provider and the router factory, so both receive the
    // same RootView.
    this.viewProvider = InstanceFactory.create(viewParam);
    // The view itself serves as the presenter.
    this.presenter$app_releaseProvider =
        DoubleCheck.provider((Provider) viewProvider);
    // The relays are memoized so that the interactor and the observables built later in this
    // method use one relay each.
    this.networkRelay$app_releaseProvider =
        DoubleCheck.provider(RootBuilder_Module_NetworkRelay$app_releaseFactory.create());
    this.batteryRelay$app_releaseProvider =
        DoubleCheck.provider(RootBuilder_Module_BatteryRelay$app_releaseFactory.create());
    // The router factory receives this component. Its DoubleCheck defers the factory call until
    // rootRouter is first called, so construction has finished by then.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    this.router$app_releaseProvider =
        DoubleCheck.provider(
            RootBuilder_Module_Router$app_releaseFactory.create(
                componentProvider, viewProvider, interactorProvider));
    // Each of the three listeners is derived from the same RootInteractor by its own module method
    // and is built once, on the first accessor call.
    this.batteryMonitorListener$app_releaseProvider =
        DoubleCheck.provider(
            RootBuilder_Module_BatteryMonitorListener$app_releaseFactory.create(
                interactorProvider));
    this.networkMonitorListener$app_releaseProvider =
        DoubleCheck.provider(
            RootBuilder_Module_NetworkMonitorListener$app_releaseFactory.create(
                interactorProvider));
    this.initializeListener$app_releaseProvider =
        DoubleCheck.provider(
            RootBuilder_Module_InitializeListener$app_releaseFactory.create(interactorProvider));
    this.ribActivityProvider = InstanceFactory.create(ribActivityParam);
    // The activity itself serves as the context.
    this.context$app_releaseProvider =
        DoubleCheck.provider((Provider) ribActivityProvider);
    this.components$app_releaseProvider =
        DoubleCheck.provider(RootBuilder_Module_Components$app_releaseFactory.create());
    // The observable is built from the memoized network relay, the same instance
    // injectRootInteractor puts into the interactor. The battery observable below follows the same
    // pattern with the battery relay.
    this.network$app_releaseProvider =
        DoubleCheck.provider(
            RootBuilder_Module_Network$app_releaseFactory.create(networkRelay$app_releaseProvider));
    this.battery$app_releaseProvider =
        DoubleCheck.provider(
            RootBuilder_Module_Battery$app_releaseFactory.create(batteryRelay$app_releaseProvider));
  }

  @Override
  public void inject(RootInteractor interactor) {
    injectRootInteractor(interactor);
  }

  @Override
  public RootRouter rootRouter() {
    return router$app_releaseProvider.get();
  }

  @Override
  public BatteryMonitorInteractor.Listener batteryMonitorListener() {
    return batteryMonitorListener$app_releaseProvider.get();
  }

  @Override
  public NetworkMonitorInteractor.Listener networkMonitorListener() {
    return networkMonitorListener$app_releaseProvider.get();
  }

  @Override
  public InitializeInteractor.Listener initializeListener() {
    return initializeListener$app_releaseProvider.get();
  }

  @Override
  public Context context() {
    // Returns the RibActivity passed to the builder, through the raw cast made in initialize.
    return context$app_releaseProvider.get();
  }

  @Override
  public Components components() {
    return components$app_releaseProvider.get();
  }

  @Override
  public Observable<Network> network() {
    return network$app_releaseProvider.get();
  }

  @Override
  public Observable<BatteryStatus> battery() {
    return battery$app_releaseProvider.get();
  }

  /**
   * The same memoized view is injected twice: once into the base Interactor presenter field and
   * once into RootInteractor's own field.
   */
  private RootInteractor injectRootInteractor(RootInteractor instance) {
    Interactor_MembersInjector.injectPresenter(
        instance, presenter$app_releaseProvider.get());
    RootInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // Both relays come from DoubleCheck providers, so repeated injection of the same or another
    // interactor from this component hands over the same two relays.
    RootInteractor_MembersInjector.injectNetworkRelay(
        instance, networkRelay$app_releaseProvider.get());
    RootInteractor_MembersInjector.injectBatteryRelay(
        instance, batteryRelay$app_releaseProvider.get());
    return instance;
  }

  private static final class Builder implements RootBuilder.Component.Builder {
    private RibActivity ribActivity;

    private RootInteractor interactor;

    private RootView view;

    private RootBuilder.ParentComponent parentComponent;

    @Override
    public Builder ribActivity(RibActivity ribActivity) {
      this.ribActivity = Preconditions.checkNotNull(ribActivity);
      return this;
    }

    @Override
    public Builder interactor(RootInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(RootView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder parentComponent(RootBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public RootBuilder.Component build() {
      // Each required setter that was never called makes build throw IllegalStateException,
      // checked in this order. Setters given null throw NullPointerException earlier.
      Preconditions.checkBuilderRequirement(ribActivity, RibActivity.class);
      Preconditions.checkBuilderRequirement(interactor, RootInteractor.class);
      Preconditions.checkBuilderRequirement(view, RootView.class);
      Preconditions.checkBuilderRequirement(parentComponent, RootBuilder.ParentComponent.class);
      return new DaggerRootBuilder_Component(parentComponent, ribActivity, interactor, view);
    }
  }
}
