/*
 * Wires up the BYOD screen. A Builder collects the parent component, interactor, view and table
 * token, build() checks that all four were given, and the constructor creates every provider once.
 * After that, inject() fills an interactor's fields using the view as the presenter, the builder's
 * token and four values asked from the parent component. byodRouter() returns a router that is
 * built on the first request and reused afterwards.
 */
package com.fenletor.gomenu_byod.ribs.byod;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.model.BYODTableToken;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBYODBuilder_Component implements BYODBuilder.Component {
  private final BYODTableToken token;

  /**
   * Supplies the network and battery streams, the listener and the admin pass code. It is queried
   * on every inject call rather than cached.
   */
  private final BYODBuilder.ParentComponent parentComponent;

  private Provider<BYODInteractor.BYODPresenter> presenter$app_releaseProvider;

  private Provider<BYODBuilder.Component> componentProvider;

  private Provider<BYODView> viewProvider;

  private Provider<BYODInteractor> interactorProvider;

  private Provider<BYODRouter> router$app_releaseProvider;

  private DaggerBYODBuilder_Component(BYODBuilder.ParentComponent parentComponentParam,
      BYODInteractor interactorParam, BYODView viewParam, BYODTableToken tokenParam) {
    this.parentComponent = parentComponentParam;
    this.token = tokenParam;
    initialize(parentComponentParam, interactorParam, viewParam, tokenParam);

  }

  public static BYODBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BYODBuilder.ParentComponent parentComponentParam,
      final BYODInteractor interactorParam, final BYODView viewParam,
      final BYODTableToken tokenParam) {
    // The view doubles as the presenter. The raw Provider cast lets a BYODView provider stand in
    // for a BYODPresenter provider, which works only if BYODView is a BYODPresenter; otherwise
    // injection fails with ClassCastException.
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) InstanceFactory.<BYODView>create(viewParam));
    // Passes this component into the router factory even though the constructor has not finished
    // yet, so initialize must stay the last step of construction.
    this.componentProvider = InstanceFactory.<BYODBuilder.Component>create(this);
    this.viewProvider = InstanceFactory.<BYODView>create(viewParam);
    this.interactorProvider = InstanceFactory.<BYODInteractor>create(interactorParam);
    // DoubleCheck gives one router per component: the first byodRouter() call builds it from this
    // component, the view and the interactor, and later calls return that same object.
    this.router$app_releaseProvider = DoubleCheck.provider(BYODBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, (Provider) interactorProvider));
  }

  @Override
  public void inject(BYODInteractor interactor) {
    injectBYODInteractor(interactor);
  }

  @Override
  public BYODRouter byodRouter() {
    return router$app_releaseProvider.get();
  }

  private BYODInteractor injectBYODInteractor(BYODInteractor instance) {
    // Both presenter fields receive the value from the same DoubleCheck provider, so they always
    // hold the same view.
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    BYODInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // If the parent returns null for any of these four values, inject throws NullPointerException
    // with the message shown, and the fields set earlier in this method remain set.
    BYODInteractor_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(parentComponent.network(), "Cannot return null from a non-@Nullable component method"));
    BYODInteractor_MembersInjector.injectBattery(instance, Preconditions.checkNotNull(parentComponent.battery(), "Cannot return null from a non-@Nullable component method"));
    // The token comes from the builder rather than the parent, so each component carries the table
    // token it was built with.
    BYODInteractor_MembersInjector.injectToken(instance, token);
    BYODInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.byodListener(), "Cannot return null from a non-@Nullable component method"));
    BYODInteractor_MembersInjector.injectAdminPassCode(instance, Preconditions.checkNotNull(parentComponent.adminPassCode(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements BYODBuilder.Component.Builder {
    private BYODBuilder.ParentComponent parentComponent;

    private BYODInteractor interactor;

    private BYODView view;

    private BYODTableToken token;

    private Builder() {
    }

    @Override
    public Builder parentComponent(BYODBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(BYODInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(BYODView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder token(BYODTableToken token) {
      this.token = Preconditions.checkNotNull(token);
      return this;
    }

    @Override
    public BYODBuilder.Component build() {
      // The setters already reject null, so these checks fail only when a setter was never called.
      // Each failure throws IllegalStateException naming the missing type before any component is
      // created.
      Preconditions.checkBuilderRequirement(parentComponent, BYODBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, BYODInteractor.class);
      Preconditions.checkBuilderRequirement(view, BYODView.class);
      Preconditions.checkBuilderRequirement(token, BYODTableToken.class);
      return new DaggerBYODBuilder_Component(parentComponent, interactor, view, token);
    }
  }
}
