/*
 * Assembles the network monitor's objects. The nested Builder takes a parent component and an
 * interactor, rejects null for either, and passes them to the constructor, which wires every
 * provider once in initialize. The presenter and router are wrapped in DoubleCheck, so one
 * component always hands back the same presenter and the same router. inject fills the
 * interactor's presenter, context and listener, and asks the parent component for the context and
 * listener each time it runs.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNetworkMonitorBuilder_Component implements NetworkMonitorBuilder.Component {
  private Provider<EmptyPresenter> presenter$app_releaseProvider;

  private Provider<NetworkMonitorBuilder.Component> componentProvider;

  private Provider<NetworkMonitorInteractor> interactorProvider;

  private Provider<NetworkMonitorRouter> router$app_releaseProvider;

  private final NetworkMonitorBuilder.ParentComponent parentComponent;

  private DaggerNetworkMonitorBuilder_Component(
      NetworkMonitorBuilder.ParentComponent parentComponentParam,
      NetworkMonitorInteractor interactorParam) {
    this.parentComponent = parentComponentParam;
    // The parent component is stored before initialize runs because injectNetworkMonitorInteractor
    // reads it later. initialize only reads its arguments, not this field.
    initialize(parentComponentParam, interactorParam);
  }

  public static NetworkMonitorBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final NetworkMonitorBuilder.ParentComponent parentComponentParam,
      final NetworkMonitorInteractor interactorParam) {
    this.presenter$app_releaseProvider =
        DoubleCheck.provider(NetworkMonitorBuilder_Module_Presenter$app_releaseFactory.create());
    // The component passes itself to the router factory. DoubleCheck does not call that factory
    // until the first get, so the router is built only after construction has finished.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    this.router$app_releaseProvider =
        DoubleCheck.provider(
            NetworkMonitorBuilder_Module_Router$app_releaseFactory.create(
                componentProvider, interactorProvider));
  }

  @Override
  public void inject(NetworkMonitorInteractor interactor) {
    injectNetworkMonitorInteractor(interactor);
  }

  @Override
  public NetworkMonitorRouter networkmonitorRouter() {
    // The first call builds the router from this component and the interactor. Later calls return
    // that same router.
    return router$app_releaseProvider.get();
  }

  private NetworkMonitorInteractor injectNetworkMonitorInteractor(
      NetworkMonitorInteractor instance) {
    // The presenter goes into the base Interactor field. Context and listener are then fetched
    // from the parent component on every injection, and a null from either throws
    // NullPointerException with the message shown.
    Interactor_MembersInjector.injectPresenter(
        instance, presenter$app_releaseProvider.get());
    NetworkMonitorInteractor_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            parentComponent.context(), "Cannot return null from a non-@Nullable component method"));
    NetworkMonitorInteractor_MembersInjector.injectListener(
        instance,
        Preconditions.checkNotNull(
            parentComponent.networkMonitorListener(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements NetworkMonitorBuilder.Component.Builder {
    private NetworkMonitorBuilder.ParentComponent parentComponent;

    private NetworkMonitorInteractor interactor;

    @Override
    public Builder parentComponent(NetworkMonitorBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(NetworkMonitorInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public NetworkMonitorBuilder.Component build() {
      // A setter that was never called makes build throw IllegalStateException. A setter called
      // with null has already thrown NullPointerException.
      Preconditions.checkBuilderRequirement(parentComponent, NetworkMonitorBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, NetworkMonitorInteractor.class);
      return new DaggerNetworkMonitorBuilder_Component(parentComponent, interactor);
    }
  }
}
