/*
 * Builds the Home scope's object graph from three inputs: a parent component, an interactor and a
 * view. The nested Builder collects them, rejects nulls, and passes them to the constructor, which
 * wires every provider once in initialize. The view, the interactor and the component itself are
 * wrapped as fixed instances. WebAPI, the admin pass code, the router and the three listeners are
 * wrapped in DoubleCheck, so each is created on first request and then shared. inject fills a
 * HomeInteractor from those same providers, while network, battery, context and components are
 * read from the parent on every call.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.core.WebAPI;
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus;
import com.fenletor.gomenu_byod.ribs.byod.BYODInteractor;
import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogInteractor;
import com.fenletor.gomenu_byod.ribs.network_monitor.Network;
import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerHomeBuilder_Component implements HomeBuilder.Component {
  private Provider<HomeInteractor> interactorProvider;

  private Provider<HomeView> viewProvider;

  private Provider<HomeInteractor.HomePresenter> presenter$app_releaseProvider;

  private Provider<Components> componentsProvider;

  private Provider<WebAPI> webAPI$app_releaseProvider;

  private Provider<String> adminPassCode$app_releaseProvider;

  // Holds this component as a provider so the router factory can receive the component that owns
  // it.
  private Provider<HomeBuilder.Component> componentProvider;

  private Provider<HomeRouter> router$app_releaseProvider;

  private Provider<TableDialogInteractor.Listener> tableDialogListener$app_releaseProvider;

  private Provider<BYODInteractor.Listener> byodListener$app_releaseProvider;

  private Provider<MessageDialogInteractor.Listener> messageDialogListener$app_releaseProvider;

  // Kept beyond initialize because network, battery and the interactor's context are fetched from
  // the parent each time they are asked for, not through cached providers.
  private final HomeBuilder.ParentComponent parentComponent;

  private DaggerHomeBuilder_Component(
      HomeBuilder.ParentComponent parentComponentParam,
      HomeInteractor interactorParam,
      HomeView viewParam) {
    this.parentComponent = parentComponentParam;
    // Must run after parentComponent is assigned; it fills every provider field, and any accessor
    // used before it would find null providers.
    initialize(parentComponentParam, interactorParam, viewParam);
  }

  public static HomeBuilder.Component.Builder builder() {
    return new DaggerHomeBuilder_Component.Builder();
  }

  @SuppressWarnings("KotlinInternal")
  private void initialize(
      final HomeBuilder.ParentComponent parentComponentParam,
      final HomeInteractor interactorParam,
      final HomeView viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    // The view itself serves as the presenter.
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) viewProvider);
    // Not cached: each get calls parentComponent.components() again. WebAPI and the pass code only
    // call it once, because their DoubleCheck wrappers keep the first result.
    this.componentsProvider = new ComponentsProvider(parentComponentParam);
    this.webAPI$app_releaseProvider =
        DoubleCheck.provider(
            HomeBuilder_Module_WebAPI$app_releaseFactory.create(componentsProvider));
    this.adminPassCode$app_releaseProvider =
        DoubleCheck.provider(
            HomeBuilder_Module_AdminPassCode$app_releaseFactory.create(componentsProvider));
    // Wrapping this during construction works because nothing in initialize calls get; the router
    // reads it only after the constructor has returned.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // Depends on componentProvider, viewProvider and interactorProvider, so those three must be
    // assigned above this line; moving it earlier would hand the factory null providers.
    this.router$app_releaseProvider =
        DoubleCheck.provider(
            HomeBuilder_Module_Router$app_releaseFactory.create(
                componentProvider, viewProvider, interactorProvider));
    // This and the two listeners below are all built from the same interactor instance, and each
    // is created once on first request.
    this.tableDialogListener$app_releaseProvider =
        DoubleCheck.provider(
            HomeBuilder_Module_TableDialogListener$app_releaseFactory.create(
                interactorProvider));
    this.byodListener$app_releaseProvider =
        DoubleCheck.provider(
            HomeBuilder_Module_ByodListener$app_releaseFactory.create(interactorProvider));
    this.messageDialogListener$app_releaseProvider =
        DoubleCheck.provider(
            HomeBuilder_Module_MessageDialogListener$app_releaseFactory.create(interactorProvider));
  }

  @Override
  public void inject(HomeInteractor interactor) {
    injectHomeInteractor(interactor);
  }

  @Override
  public HomeRouter homeRouter() {
    // The first call builds the router through the module; every later call returns that same
    // router.
    return router$app_releaseProvider.get();
  }

  @Override
  public TableDialogInteractor.Listener tableDialogListener() {
    return tableDialogListener$app_releaseProvider.get();
  }

  @Override
  public Observable<Network> network() {
    // Fetched from the parent on each call with no caching; a null from the parent throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        parentComponent.network(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<BatteryStatus> battery() {
    return Preconditions.checkNotNull(
        parentComponent.battery(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String adminPassCode() {
    return adminPassCode$app_releaseProvider.get();
  }

  @Override
  public BYODInteractor.Listener byodListener() {
    return byodListener$app_releaseProvider.get();
  }

  @Override
  public MessageDialogInteractor.Listener messageDialogListener() {
    return messageDialogListener$app_releaseProvider.get();
  }

  // Sets the presenter twice, first through the base Interactor injector and then through
  // HomeInteractor's own, and both receive the same view because the presenter provider is
  // DoubleCheck-wrapped. A null context from the parent throws before the WebAPI and pass code are
  // set, so the instance is then left partly injected.
  private HomeInteractor injectHomeInteractor(HomeInteractor instance) {
    Interactor_MembersInjector.injectPresenter(
        instance,
        presenter$app_releaseProvider.get());
    HomeInteractor_MembersInjector.injectPresenter(
        instance,
        presenter$app_releaseProvider.get());
    HomeInteractor_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            parentComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    HomeInteractor_MembersInjector.injectWebAPI(instance, webAPI$app_releaseProvider.get());
    HomeInteractor_MembersInjector.injectAdminPassCode(
        instance, adminPassCode$app_releaseProvider.get());
    return instance;
  }

  // Collects the three required inputs; each setter returns the builder so the calls can be
  // chained in any order.
  private static final class Builder implements HomeBuilder.Component.Builder {
    private HomeBuilder.ParentComponent parentComponent;

    private HomeInteractor interactor;

    private HomeView view;

    @Override
    public DaggerHomeBuilder_Component.Builder parentComponent(
        HomeBuilder.ParentComponent parentComponent) {
      // Null is rejected at the setter with a NullPointerException instead of surfacing later in
      // build.
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public DaggerHomeBuilder_Component.Builder interactor(HomeInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public DaggerHomeBuilder_Component.Builder view(HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeBuilder.Component build() {
      // Each unset input makes build throw IllegalStateException naming the missing type, so all
      // three setters must have been called first.
      Preconditions.checkBuilderRequirement(parentComponent, HomeBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, HomeInteractor.class);
      Preconditions.checkBuilderRequirement(view, HomeView.class);
      return new DaggerHomeBuilder_Component(parentComponent, interactor, view);
    }
  }

  // Adapts the parent's components() accessor to a Provider so module factories can depend on it
  // like any other binding.
  private static class ComponentsProvider implements Provider<Components> {
    private final HomeBuilder.ParentComponent parentComponent;

    ComponentsProvider(HomeBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Components get() {
      // Runs on every get; a null from the parent throws NullPointerException.
      return Preconditions.checkNotNull(
          parentComponent.components(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
