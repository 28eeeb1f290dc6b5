/*
 * Object graph for one battery monitor scope, built from a ParentComponent and an interactor that
 * already exists. The Builder requires both inputs, and the constructor then wires the providers
 * once in initialize: a cached presenter, instance providers for this component and for the
 * interactor, and a cached router built from those two. inject() fills the interactor's presenter,
 * context and listener. batterymonitorRouter() returns the one router this component caches.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBatteryMonitorBuilder_Component implements BatteryMonitorBuilder.Component {
  private final BatteryMonitorBuilder.ParentComponent parentComponent;

  private Provider<BatteryMonitorBuilder.Component> componentProvider;

  private Provider<EmptyPresenter> presenter$app_releaseProvider;

  private Provider<BatteryMonitorInteractor> interactorProvider;

  private Provider<BatteryMonitorRouter> router$app_releaseProvider;

  private DaggerBatteryMonitorBuilder_Component(BatteryMonitorBuilder.ParentComponent parentComponent,
      BatteryMonitorInteractor interactor) {
    this.parentComponent = parentComponent;
    initialize(parentComponent, interactor);
  }

  public static BatteryMonitorBuilder.Component.Builder builder() {
    return new DaggerBatteryMonitorBuilder_Component.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BatteryMonitorBuilder.ParentComponent parentComponent,
      final BatteryMonitorInteractor interactor) {
    // DoubleCheck creates the presenter on the first get() and returns that same object afterwards
    // for this component.
    this.presenter$app_releaseProvider = DoubleCheck.provider(BatteryMonitorBuilder_Module_Presenter$app_releaseFactory.create());
    // Wrapping this lets the router receive the component itself. It must be assigned before the
    // router provider below captures it.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactor);
    // This line must come after componentProvider and interactorProvider are assigned, because
    // create() stores the provider references as they are at this moment.
    this.router$app_releaseProvider = DoubleCheck.provider(BatteryMonitorBuilder_Module_Router$app_releaseFactory.create(componentProvider, interactorProvider));
  }

  @Override
  public void inject(BatteryMonitorInteractor batteryMonitorInteractor) {
    injectBatteryMonitorInteractor(batteryMonitorInteractor);
  }

  @Override
  public BatteryMonitorRouter batterymonitorRouter() {
    return router$app_releaseProvider.get();
  }

  private BatteryMonitorInteractor injectBatteryMonitorInteractor(BatteryMonitorInteractor instance) {
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // Context and listener are requested from the parent on each inject call and are not cached. A
    // null from either method throws NullPointerException with this message.
    BatteryMonitorInteractor_MembersInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BatteryMonitorInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.batteryMonitorListener(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements BatteryMonitorBuilder.Component.Builder {
    private BatteryMonitorBuilder.ParentComponent parentComponent;

    private BatteryMonitorInteractor interactor;

    @Override
    public DaggerBatteryMonitorBuilder_Component.Builder parentComponent(
        BatteryMonitorBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public DaggerBatteryMonitorBuilder_Component.Builder interactor(
        BatteryMonitorInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public BatteryMonitorBuilder.Component build() {
      // build() throws IllegalStateException if either setter was never called. The setters
      // themselves already reject null.
      Preconditions.checkBuilderRequirement(parentComponent, BatteryMonitorBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, BatteryMonitorInteractor.class);
      return new DaggerBatteryMonitorBuilder_Component(parentComponent, interactor);
    }
  }
}
