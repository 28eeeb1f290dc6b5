/*
 * Wires the table dialog's objects together. A Builder collects a parent component, an interactor,
 * a view and a mode, checks that each was set, and then constructs the component, which builds its
 * providers once in initialize. The view instance serves as the view and also, cached, as the
 * presenter. The router is made on the first tabledialogRouter call and reused after that. inject
 * fills the interactor's presenter, listener and mode fields, taking the listener from the parent
 * component.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTableDialogBuilder_Component implements TableDialogBuilder.Component {
  private final TableDialogBuilder.ParentComponent parentComponent;

  /**
   * Kept as a plain field rather than a provider because inject writes it straight into the
   * interactor on each call.
   */
  private final TableDialogInteractor.Mode mode;

  private Provider<TableDialogBuilder.Component> componentProvider;

  private Provider<TableDialogInteractor> interactorProvider;

  private Provider<TableDialogView> viewProvider;

  private Provider<TableDialogInteractor.TableDialogPresenter> presenter$app_releaseProvider;

  private Provider<TableDialogRouter> router$app_releaseProvider;

  private DaggerTableDialogBuilder_Component(TableDialogBuilder.ParentComponent parentComponentParam, TableDialogInteractor interactorParam, TableDialogView viewParam, TableDialogInteractor.Mode modeParam) {
    this.parentComponent = parentComponentParam;
    this.mode = modeParam;

    // The providers that initialize builds use only the parameters, while inject later reads the
    // stored parentComponent and mode.
    initialize(parentComponentParam, interactorParam, viewParam, modeParam);

  }

  public static TableDialogBuilder.Component.Builder builder() {
    return new Builder();
  }

  private void initialize(final TableDialogBuilder.ParentComponent parentComponentParam, final TableDialogInteractor interactorParam, final TableDialogView viewParam, final TableDialogInteractor.Mode modeParam) {
    // The view doubles as the presenter, so both share one view provider.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) viewProvider);
    // The component hands itself to the router factory, so the router can reach this component's
    // bindings.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // DoubleCheck caches the router: the first get calls the module method, and later calls return
    // the same object.
    this.router$app_releaseProvider = DoubleCheck.provider(TableDialogBuilder_Module_Router$app_releaseFactory.create(componentProvider, viewProvider, interactorProvider));

  }

  @Override
  public void inject(TableDialogInteractor interactor) {
    injectTableDialogInteractor(interactor);
  }

  @Override
  public TableDialogRouter tabledialogRouter() {
    return router$app_releaseProvider.get();
  }

  private TableDialogInteractor injectTableDialogInteractor(TableDialogInteractor instance) {
    // The presenter is set twice, once in the base Interactor field and once in
    // TableDialogInteractor's own field, and both get the same cached view.
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    TableDialogInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // If the parent component returns a null listener, this throws a NullPointerException with
    // this message instead of storing it.
    TableDialogInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.tableDialogListener(), "Cannot return null from a non-@Nullable component method"));
    TableDialogInteractor_MembersInjector.injectMode(instance, mode);
    return instance;
  }

  private static final class Builder implements TableDialogBuilder.Component.Builder {
    private TableDialogBuilder.ParentComponent parentComponent;

    private TableDialogInteractor interactor;

    private TableDialogView view;

    private TableDialogInteractor.Mode mode;

    @Override
    public Builder parentComponent(TableDialogBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(TableDialogInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(TableDialogView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder mode(TableDialogInteractor.Mode mode) {
      this.mode = Preconditions.checkNotNull(mode);
      return this;
    }

    @Override
    public TableDialogBuilder.Component build() {
      // Throws IllegalStateException naming the missing type if any of the four setters was not
      // called before build.
      Preconditions.checkBuilderRequirement(parentComponent, TableDialogBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, TableDialogInteractor.class);
      Preconditions.checkBuilderRequirement(view, TableDialogView.class);
      Preconditions.checkBuilderRequirement(mode, TableDialogInteractor.Mode.class);
      return new DaggerTableDialogBuilder_Component(parentComponent, interactor, view, mode);
    }
  }
}
